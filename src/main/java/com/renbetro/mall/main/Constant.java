/*
 * Holds public, mutable static strings that other code reads as shared settings.
 */
package com.renbetro.mall.main;

public class Constant{

	//客服电话
	public static String servicePhone = "4001234567";

	public static String faceAppId = "YOUR_FACE_LICENSE_ID";
	public static String faceLicenseFile = "idl-license.face-android";

}
