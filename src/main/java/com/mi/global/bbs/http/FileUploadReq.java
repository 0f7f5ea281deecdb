/*
 * Builds a multipart/form-data body by hand on an HttpURLConnection. It writes each text field
 * first, then each file, each part opened by the same boundary line, and one closing boundary
 * after them all. The request carries ReqHelper's cookie and device line, the same headers
 * MiJsonObjectRequest sends. post() writes and closes the whole body before it reads the status,
 * and reads the answer back as UTF-8 text only for a 2xx status.
 */
package com.mi.global.bbs.http;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST of text fields and files, sent on the calling thread (UploadFileTask
 * runs it in the background) with the session cookie of the other bbs requests.
 */
public class FileUploadReq {

    private static final String LINE_END = "\r\n";

    private final String url;
    private final Map<String, String> params;
    private final FormFile[] files;

    public FileUploadReq(String url, Map<String, String> params, FormFile[] files) {
        this.url = url;
        this.params = params;
        this.files = files;
    }

    /**
     * Sends the form and gives back the answer's body; throws on a network error or an answer
     * other than 2xx.
     */
    public String post() throws IOException {
        // A random UUID after the dashes makes it unlikely that field or file content holds the
        // boundary. Every part's delimiter is "--" plus this value.
        String boundary = "----" + UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            String cookies = ReqHelper.getCookies();
            // getCookies always appends versionCode and deviceId, so the header is sent whether or
            // not a user is signed in.
            if (!TextUtils.isEmpty(cookies)) conn.setRequestProperty("Cookie", cookies);
            conn.setRequestProperty("Mi-Info", ReqHelper.getDeviceInfo());

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    out.writeBytes("--" + boundary + LINE_END);
                    out.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    out.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    // A null value goes out as an empty part. The value is encoded as UTF-8 to
                    // match the part's charset header.
                    out.write((entry.getValue() == null ? "" : entry.getValue()).getBytes("UTF-8"));
                    out.writeBytes(LINE_END);
                }
            }
            if (files != null) {
                for (FormFile formFile : files) {
                    out.writeBytes("--" + boundary + LINE_END);
                    // This header is written as UTF-8 bytes, so a non-ASCII file name keeps its
                    // characters.
                    out.write(("Content-Disposition: form-data; name=\"" + formFile.getParameterName()
                            + "\"; filename=\"" + formFile.getFileName() + "\"" + LINE_END).getBytes("UTF-8"));
                    out.writeBytes("Content-Type: application/octet-stream" + LINE_END + LINE_END);
                    // The file is copied in 8 KB chunks, so a large file is never held in memory
                    // whole. The finally block closes it even when a write fails.
                    InputStream in = new FileInputStream(formFile.getFile());
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        in.close();
                    }
                    out.writeBytes(LINE_END);
                }
            }
            // The closing delimiter "--boundary--" marks the end of the last part.
            out.writeBytes("--" + boundary + "--" + LINE_END);
            out.flush();
            out.close();

            int code = conn.getResponseCode();
            // Any status outside 200–299 fails here. For example, 404 / 100 = 4, so post() throws
            // with the code.
            if (code / 100 != 2) {
                throw new IOException("upload failed, http status " + code);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                return body.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Runs on success and on every exception, including a failed file read.
            conn.disconnect();
        }
    }
}
