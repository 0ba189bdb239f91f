/*
 * Keeps location fields, a product category list and several running money figures in persistent
 * key-value storage through SP, with one shared instance in the companion. Each money getter reads
 * its stored value, falling back to a fixed default when nothing is stored, may add a random
 * amount, writes the result back and returns it. So a first read stores the default, and later
 * reads continue from whatever the last call saved.
 */
package com.zalnovio.cbds.manager

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.zalnovio.cbds.module.store.bean.MenuItem
import com.zalnovio.cbds.utils.SP
import java.util.Random

class SPManager private constructor() {

    private fun getKey(tag: String): String = tag

    /**
     * 经纬度街道编码
     */
    fun putRegionCode(code: String) {
        SP.get().putString(REGION_CODE, code)
    }

    /**
     * Returns "-1" when no region code has been stored yet.
     */
    fun getRegionCode(): String = SP.get().getString(REGION_CODE, "-1")

    /**
     * 经纬度city
     */
    fun putCity(code: String) {
        SP.get().putString(CITY, code)
    }

    fun getCity(): String = SP.get().getString(CITY, "")

    companion object {
        // The constructor is private, so this is the only instance created here.
        var sp: SPManager = SPManager()
        private const val REGION_CODE = "regionCode"
        private const val CITY = "City"

        private const val BALANCE = "Balance"
        private const val EARNINGS = "earnings" //累计收益
        private const val DAY = "day" //当日
        private const val MONTH = "month" //月
        private const val DAY2 = "day2"//当日
        private const val MONTH2 = "month2"//月
        private const val CATEGORY = "CATEGORY"//商品品类
    }

    fun putBalance(text: Float) {
        SP.get().putFloat(BALANCE, text)
    }

    /**
     * When isAdd is true, adds 1400 to 2100: nextInt(3000) gives 0..2999, % 1001 gives 0..1000,
     * and + 2000 then * 0.7 scales that range. For example, 2500 gives 2500 % 1001 = 498, and (498
     * + 2000) * 0.7 = 1748.6.
     */
    fun getBalance(isAdd: Boolean): Float {
        val cp = 63568.85f
        var balance = SP.get().getFloat(BALANCE, cp)
        if (isAdd) {
            val add = (Random().nextInt(3000) % 1001 + 2000) * 0.7f
            balance += add
            putBalance(balance)
        } else
            putBalance(balance)
        return balance
    }

    fun putEarnings(text: Float) {
        SP.get().putFloat(EARNINGS, text)
    }

    /**
     * Adds (0..700 + 800) * 0.7, so 560 to 1050 per call when isAdd is true.
     */
    fun getEarnings(isAdd: Boolean): Float {
        val cp = 44862.42f
        var balance = SP.get().getFloat(EARNINGS, cp)
        if (isAdd) {
            val add = (Random().nextInt(1500) % 701 + 800) * 0.7f
            balance += add
            putEarnings(balance)
        } else
            putEarnings(balance)
        return balance
    }

    fun putDAY(text: Float) {
        SP.get().putFloat(DAY, text)
    }

    /**
     * Unlike the isAdd getters, every call grows the stored value, by (0..50 + 50) * 0.75, which
     * is 37.5 to 75.
     */
    fun getDAY(): Float {
        var balance = SP.get().getFloat(DAY, 358.67f)
        val add = (Random().nextInt(100) % 51 + 50) * 0.75f
        balance += add
        putDAY(balance)
        return balance
    }

    fun putDAY2(text: Float) {
        SP.get().putFloat(DAY2, text)
    }

    /**
     * Adds (0..200 + 300) * 0.72, so 216 to 360 when isAdd is true.
     */
    fun getDAY2(isAdd: Boolean): Float {
        val cp = 543.42f
        var balance = SP.get().getFloat(DAY2, cp)
        if (isAdd) {
            val add = (Random().nextInt(500) % 201 + 300) * 0.72f
            balance += add
            putDAY2(balance)
        } else
            putDAY2(balance)
        return balance
    }

    fun putMonth(text: Float) {
        SP.get().putFloat(MONTH, text)
    }

    /**
     * Every call adds (0..100 + 100) * 0.7, so 70 to 140, and saves the new total.
     */
    fun getMonth(): Float {
        var balance = SP.get().getFloat(MONTH, 14862.15f)
        val add = (Random().nextInt(200) % 101 + 100) * 0.7f
        balance += add
        putMonth(balance)
        return balance
    }

    fun putMonth2(text: Float) {
        SP.get().putFloat(MONTH2, text)
    }

    /**
     * Adds (0..300 + 500) * 0.7, so 350 to 560 when isAdd is true.
     */
    fun getMonth2(isAdd: Boolean): Float {
        val cp = 16435.74f
        var balance = SP.get().getFloat(MONTH2, cp)
        if (isAdd) {
            val add = (Random().nextInt(800) % 301 + 500) * 0.7f
            balance += add
            putMonth2(balance)
        } else
            putMonth2(balance)
        return balance
    }

    fun putCategory(data: String) {
        SP.get().putString(CATEGORY, data)
    }

    /**
     * If nothing is stored, returns a new empty list. Otherwise fastjson parses the stored JSON
     * array into MenuItem objects.
     */
    fun getCategory(): MutableList<MenuItem> {
        val data = mutableListOf<MenuItem>()
        val json = SP.get().getString(CATEGORY, "")
        if (TextUtils.isEmpty(json)) {
            return data
        }
        return JSON.parseArray(json, MenuItem::class.java)
    }
}
