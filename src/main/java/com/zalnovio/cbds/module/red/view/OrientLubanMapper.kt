/*
 * Compresses the picked image paths with Luban and returns the resulting files.
 */
package com.zalnovio.cbds.module.red.view

import io.reactivex.functions.Function
import java.io.File
import top.zibin.luban.Luban

class OrientLubanMapper(val listener: OrientPickCompleteListener) : Function<List<String>, List<File>> {
    override fun apply(strings: List<String>): List<File> {
        // get() compresses synchronously, so this runs on the io scheduler that the caller has
        // set.
        return Luban.with(listener.activity).load(strings).get()
    }
}
