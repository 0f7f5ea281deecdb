package com.mi.global.bbs.http;

import java.io.File;

/**
 * One file of an upload form: its file name, the file, and the form field it goes in.
 */
public class FormFile {
    private final String fileName;
    private final File file;
    private final String parameterName;

    public FormFile(String fileName, File file, String parameterName) {
        this.fileName = fileName;
        this.file = file;
        this.parameterName = parameterName;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public String getParameterName() {
        return parameterName;
    }
}
