// Stand-in for the countdown-timer library (in.xiandan.countdowntimer), not served by any registry here.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down by whole intervals on the main looper: each tick reports the time left (the first one
 * millisInFuture - interval); at zero it finishes instead. stop() cancels a running countdown.
 */
public class CountDownTimerSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private long millisUntilFinished;
    private boolean running;
    private OnCountDownTimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            millisUntilFinished -= interval;
            if (millisUntilFinished <= 0) {
                running = false;
                listener.onFinish();
            } else {
                handler.postDelayed(this, interval);
                listener.onTick(millisUntilFinished);
            }
        }
    };

    public CountDownTimerSupport(long millisInFuture, long interval) {
        this.millisUntilFinished = millisInFuture;
        this.interval = interval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            listener.onCancel();
        }
    }

    /** There is no pause() here, so a started countdown is running and there is nothing to resume. */
    public void resume() {
    }

    public boolean isFinish() {
        return !running;
    }
}
