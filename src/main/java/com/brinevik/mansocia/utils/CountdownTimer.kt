/*
 * Counts down whole seconds on a java.util.Timer thread, passing each remaining value and then the
 * end to the listener. Call startCountdown before cancel, because both lateinit fields are set
 * only there.
 */
package com.brinevik.mansocia.utils

import java.util.Timer
import java.util.TimerTask

class CountdownTimer(
    private var seconds: Int,
    private val countdownTimerListener: CountdownTimerListener
) {

    private lateinit var timer: Timer
    private lateinit var timerTask: TimerTask

    fun startCountdown() {

        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // The first run is immediate. Starting at 3, update gets 2 and then 1, and the
                // third tick ends the countdown.
                if (seconds > 1) {
                    seconds--
                    countdownTimerListener.update(seconds)
                } else {
                    timer.cancel()
                    countdownTimerListener.end()
                }
            }
        }
        timer.schedule(timerTask, 0, 1000)
    }

    fun cancel() {
        timer.cancel()
        timerTask.cancel()
    }

    interface CountdownTimerListener {
        fun update(time: Int)
        fun end()
    }
}
