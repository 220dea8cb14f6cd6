/*
 * Request parameters for a multipart upload of a single file, built through the nested Builder.
 * The adapter sees request type 2 and wraps the file returned by getFile as one form part.
 */
package com.tortebex.framework.network;

import java.io.File;

public class FileUploadRequestParams extends RequestParams {
    private File file;

    private FileUploadRequestParams(Builder builder) {
        file = builder.file;
    }

    // 2: multipart file upload
    @Override
    int getRequestType() {
        return 2;
    }

    @Override
    public byte[] getBody() {
        // An empty array rather than null, so the adapter's null-body check passes and the
        // multipart branch is reached.
        return new byte[]{};
    }

    @Override
    public File getFile() {
        // With no file set, this falls back to the base class, which returns a File with an empty
        // path.
        return file == null?super.getFile():file;
    }

    public static final class Builder {
        private File file;

        public Builder() { }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public FileUploadRequestParams build(){
            return new FileUploadRequestParams(this);
        }

    }
}
