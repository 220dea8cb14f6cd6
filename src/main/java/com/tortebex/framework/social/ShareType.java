/*
 * The kinds of content a share can carry: image, link or text.
 */
package com.tortebex.framework.social;

public enum ShareType {
	IMG,
	LINK,
	TEXT
}
