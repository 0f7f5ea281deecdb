package dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.widget.dialog.DialogRiskRemind;

/**
 * Keeps the confirm button of the risk reminder disabled for a few seconds, so that the user reads
 * the reminder first: the button counts the seconds down and is enabled with its own text at the
 * end.
 */
public final class RiskCountDownTimer extends CountDownTimer {

    private static final long COUNT_DOWN_MILLIS = 5000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private final Context context;
    private final Button button;
    private final CharSequence buttonText;

    public RiskCountDownTimer(DialogRiskRemind dialog, Context context) {
        super(COUNT_DOWN_MILLIS, INTERVAL_MILLIS);
        this.context = context;
        this.button = dialog.getViewDataBinding().btnPositive;
        this.buttonText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = (millisUntilFinished + INTERVAL_MILLIS - 1) / INTERVAL_MILLIS;
        button.setText(context.getString(R.string.str_apply_countdown, seconds));
    }

    @Override
    public void onFinish() {
        button.setText(buttonText);
        button.setEnabled(true);
    }
}
