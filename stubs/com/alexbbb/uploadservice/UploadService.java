// Stand-in for com.alexbbb.uploadservice.UploadService (android-upload-service, not served): runs
// each multipart upload on a thread of its own and reports its end to the registered
// AbstractUploadServiceReceiver objects by a broadcast, as the library's service does.
package com.alexbbb.uploadservice;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class UploadService {

    public static String NAMESPACE = "com.alexbbb";

    static final String STATUS_IN_PROGRESS = "progress";
    static final String STATUS_COMPLETED = "completed";
    static final String STATUS_ERROR = "error";

    static String getActionBroadcast() {
        return NAMESPACE + ".uploadservice.broadcast.status";
    }

    public static void startUpload(UploadRequest request) {
        // A bare thread stands in for the library's Android service, so no notification is shown
        // and no service keeps the upload running.
        new Thread(() -> upload(request)).start();
    }

    private static void upload(UploadRequest request) {
        String boundary = "----UploadService" + System.nanoTime();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                for (Map.Entry<String, String> parameter : request.parameters.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + parameter.getKey()
                            + "\"\r\n\r\n" + parameter.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
                for (UploadRequest.FileToUpload file : request.files) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.parameterName
                            + "\"; filename=\"" + file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8));
                    out.write(Files.readAllBytes(new File(file.path).toPath()));
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // Progress is broadcast once, as 100, and only after the whole body has been written;
            // the library reports progress step by step while sending.
            broadcast(request, STATUS_IN_PROGRESS, 100, 0, null, null);
            int code = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    in.transferTo(body);
                }
            }
            broadcast(request, STATUS_COMPLETED, 100, code, body.toString("UTF-8"), null);
        } catch (Exception e) {
            broadcast(request, STATUS_ERROR, 0, 0, null, e);
        }
    }

    private static void broadcast(UploadRequest request, String status, int progress, int code, String message, Exception error) {
        Intent intent = new Intent(getActionBroadcast());
        intent.setPackage(request.context.getPackageName());
        intent.putExtra("status", status);
        intent.putExtra("id", request.uploadId);
        intent.putExtra("progress", progress);
        intent.putExtra("serverResponseCode", code);
        intent.putExtra("serverResponseMessage", message);
        intent.putExtra("errorException", error);
        request.context.sendBroadcast(intent);
    }
}
