/*
 * Rx map step that compresses a list of image paths with Luban and returns the compressed files.
 */
package com.zalnovio.cbds.module.red.view

import io.reactivex.functions.Function

import java.io.File

import top.zibin.luban.Luban

internal class LubanCompressFunction(private val listener: PickPictureListener?) :
    Function<List<String?>?, List<File>?> {
    override fun apply(t: List<String?>): List<File>? {
        return Luban.with(listener!!.activity).load(t).get()
    }

}
