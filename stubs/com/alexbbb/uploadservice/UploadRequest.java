// Stand-in for com.alexbbb.uploadservice.UploadRequest (android-upload-service, not served): a
// multipart upload to a URL with its files and form fields.
package com.alexbbb.uploadservice;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only records a multipart upload's target URL, id, files and form fields; nothing here sends it,
 * unlike the library, which performs the upload.
 */
public class UploadRequest {

    static class FileToUpload {
        final String path;
        final String parameterName;
        final String fileName;
        final String contentType;

        FileToUpload(String path, String parameterName, String fileName, String contentType) {
            this.path = path;
            this.parameterName = parameterName;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    final Context context;
    final String uploadId;
    final String url;
    final List<FileToUpload> files = new ArrayList<>();
    final Map<String, String> parameters = new LinkedHashMap<>();

    public UploadRequest(Context context, String uploadId, String url) {
        this.context = context.getApplicationContext();
        this.uploadId = uploadId;
        this.url = url;
    }

    public void addFileToUpload(String path, String parameterName, String fileName, String contentType) {
        files.add(new FileToUpload(path, parameterName, fileName, contentType));
    }

    public void addParameter(String name, String value) {
        parameters.put(name, value);
    }
}
