/*
 * Both overloads send a description and a local file and return the reply as an Observable String.
 */
package com.zalnovio.cbds.module.upload.data.repository;

import io.reactivex.Observable;

import java.io.File;

public interface IUploadRepository {

    Observable<String> uploadFile(String desc, File file);

    Observable<String> uploadFile(String desc, File file, int scale);

}
