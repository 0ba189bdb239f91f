/*
 * Binds one ShopSecKill item into a row and runs an on-screen countdown for it. bindData loads the
 * image and shows the title, the struck-through original price and the sale price, then starts a
 * CountDownTimer. A non-negative remainTime is counted first, and when that ends, finishTime is
 * counted; a negative remainTime goes straight to finishTime. When the last countdown ends,
 * tvPurchase reads 秒杀已结束. Subscribe and row taps go to the SecKillAdapter in adapter.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.SecKillAdapter
import com.zalnovio.cbds.module.store.bean.ShopSecKill
import com.zalnovio.cbds.utils.GlideUtils

import java.text.SimpleDateFormat
import java.util.Calendar

@LayoutResId(R.layout.item_sec_kill)
class ItemSecKillView : BaseItemView<ShopSecKill> {

    lateinit var adapter: SecKillAdapter
    /**
     * Holds the latest item given to bindData; onFinish reads it to decide whether a second
     * countdown follows.
     */
    var data: ShopSecKill? = null

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun bindData(d: ShopSecKill, position: Int) {
        this.data = d
        GlideUtils.defaultRounded(context, findViewById(R.id.ivIcon), d.pic)

        var builder = SpannableStringBuilder("卡券" + d.title)
        // Makes the leading characters transparent, so they keep their width in the line but are
        // not seen.
        builder.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvInfo).text = builder

        findViewById<TextView>(R.id.tvRawMoney).apply {
            paint.run {
                // Assigns the flags outright, leaving only anti-aliasing and strike-through set on
                // this paint.
                flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            }
            text = d.beforePrice
        }

        findViewById<TextView>(R.id.tvYuan).text = d.seckillPayAmount

        println("预热时间 : " + d.remainTime + " 秒杀时间: " + d.finishTime)
        // Type 1 counts down the sale period itself. Type 2 counts the wait before it, and its
        // onFinish chains into type 1. Both values are passed to CountDownTimer as milliseconds.
        if (d.remainTime < 0) {
            countDown(d.finishTime, 1);
        } else {
            countDown(d.remainTime, 2);
        }

        // A subscribed item gets a disabled button labelled 已订阅. Otherwise the button is enabled,
        // and a tap calls onWarnListener, if one is set, with the position and item.
        if (d.isHasSubscribe) {
            findViewById<TextView>(R.id.tvPurchase).text = "已订阅"
            findViewById<TextView>(R.id.tvPurchase).setBackgroundResource(R.drawable.shape_amount115)
            findViewById<TextView>(R.id.tvPurchase).isEnabled = false
        } else {
            findViewById<TextView>(R.id.tvPurchase).isEnabled = true
            findViewById<TextView>(R.id.tvPurchase).setBackgroundResource(R.drawable.shape_amount1113);
            findViewById<TextView>(R.id.tvPurchase).setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    adapter.onWarnListener?.onWarn(position, d)
                }
            })
        }

        findViewById<RelativeLayout>(R.id.rlCouponRoot).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                adapter.itemClickListener.onItemClick(position, d)
            }
        })
    }

    /**
     * Formats a millisecond timestamp as a time of day in the default time zone, not as a
     * duration. For example, 0 in a UTC zone gives 00:00:00.
     */
    fun getHMS(timetemp: Long): String? {
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(timetemp)
        val df = SimpleDateFormat("HH:mm:ss")
        return df.format(cal.getTime())
    }


    /**
     * Each call starts a new timer that ticks once a second and writes the remaining time into
     * tvDistance.
     */
    private fun countDown(mill: Long, type: Int) {
        val mCountTimer = object : CountDownTimer(mill, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3725000 ms gives sm 3725, minuteTemp 62, hour 1, minute 2 and second 5,
                // shown as "01:02:05".
                val sm: Long = millisUntilFinished / 1000
                val minuteTemp: Long = sm / 60
                val hour = minuteTemp / 60
                val minute = minuteTemp % 60
                val second = sm % 60
                var hh: String = hour.toString()
                // Pads each part to two digits; an hour count of 100 or more prints in full.
                if (hour < 10) {
                    hh = "0" + hour
                }

                var mm: String = minute.toString()
                if (minute < 10) {
                    mm = "0" + minute
                }

                var ss = second.toString()
                if (second < 10) {
                    ss = "0" + second
                }
                findViewById<TextView>(R.id.tvDistance).text = "" + hh + ":" + mm + ":" + ss
            }

            override fun onFinish() {
                if (type == 2) {
                    if (data != null) {
                        // Chains to the sale countdown only when finishTime is above 1000 ms.
                        // Otherwise the sale is shown as ended at once.
                        if (data!!.finishTime > 1000) {
                            countDown(data!!.finishTime, 1);
                        } else
                            findViewById<TextView>(R.id.tvPurchase).text = "秒杀已结束"
                    } else
                        findViewById<TextView>(R.id.tvPurchase).text = "秒杀已结束"
                } else
                    findViewById<TextView>(R.id.tvPurchase).text = "秒杀已结束"
            }
        }
        mCountTimer.start()
    }
}
