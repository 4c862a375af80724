/*
 * Checks the tool library's ToolsActivity and AngleActivity under Robolectric. The two list rows
 * carry their titles and open their screens, and a shadow gyroscope event reaches BallView, which
 * updates both angle texts and the ball's position.
 */
package com.calsalix.toollib.fragment.inner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.toollib.R;
import com.calsalix.toollib.fragment.inner.widgit.BallView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The tools list opens both tools; the gyroscope moves the angle screen's ball and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Test
    public void rowsOpenTheDeviceScreenAndTheAngleScreen() {
        ToolsActivity activity = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // Idling the main looper lets the RecyclerView lay out, so that view holders exist at
        // positions 0 and 1.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.tools_list);
        String[] titles = {"蹭网检测", "角度测量"};
        Class<?>[] screens = {WifiConnectDevicesActivity.class, AngleActivity.class};
        for (int i = 0; i < 2; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_function);
            assertEquals(titles[i], title.getText().toString());
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cl_function).performClick();
            // Each click's intent is consumed here, so the next pass of the loop sees only its
            // own.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void gyroscopeMovesTheBallAndWritesTheAngles() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // The sensor is added before the activity is built, so the gyroscope already exists while
        // the screen sets up.
        shadowOf(sensors).addSensor(gyroscope);
        AngleActivity activity = Robolectric.buildActivity(AngleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BallView ball = activity.binding.ballView;
        // A positive width shows that layout has run, so the centre used below is real.
        assertTrue(ball.viewWidth > 0);

        // The event's first two values, 2 and 3, are what the X and Y texts must show.
        shadowOf(ball.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(new float[]{2f, 3f, 0f}).build());
        assertEquals("2.0", activity.binding.angleXText.getText().toString());
        assertEquals("3.0", activity.binding.angleYText.getText().toString());
        // tilt Y moves the ball along x, tilt X along y, one ball radius per unit
        assertEquals(ball.viewWidth / 2f + 3 * ball.ballRadius, ball.ballX, 0.01f);
        // With, say, a 400 by 600 view and a radius of 20, the ball must sit at 260 on x and 340
        // on y.
        assertEquals(ball.viewHeight / 2f + 2 * ball.ballRadius, ball.ballY, 0.01f);
    }
}
