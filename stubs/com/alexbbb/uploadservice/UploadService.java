// Stand-in for com.alexbbb.uploadservice.UploadService (android-upload-service, not served): only
// the namespace the application sets at start.
package com.alexbbb.uploadservice;

public class UploadService {

    public static String NAMESPACE = "com.alexbbb";
}
