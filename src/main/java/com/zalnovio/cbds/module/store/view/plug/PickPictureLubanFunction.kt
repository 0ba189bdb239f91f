/*
 * Compresses the image paths with Luban through the blocking get(), which is why it runs on the IO
 * thread upstream.
 */
package com.zalnovio.cbds.module.store.view.plug

import io.reactivex.functions.Function

import java.io.File

import top.zibin.luban.Luban

class PickPictureLubanFunction(val listener: PickPictureCompleteListener) :
  Function<List<String>, List<File>> {
  override fun apply(t: List<String>): List<File> {
    return Luban.with(listener.activity).load(t).get()
  }
}
