/*
 * Custom view that moves a filled ball inside a circular area by gyroscope readings, over a thin
 * ring at the ball's rest position and a thick ring of half the view width. It listens for
 * gyroscope events while attached to a window. Each event adds the readings to running sums, maps
 * the sums to a ball offset from the centre, clamps that offset to a circle and requests a redraw.
 * When a sum drifts more than 1 from its last shown value, the rounded sum is written into the
 * angle text of the activity reached through the listener. All geometry comes from onSizeChanged,
 * so it is zero before the first layout.
 */
package com.calsalix.toollib.fragment.inner.widgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import toolkit.display.unit.convert.DensityUtils;
import toolkit.shared.base.app.features.activity.AngleTextUpdater;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BallView extends View implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Ball centre in view pixels; starts at the view centre and is replaced on each gyroscope
     * event.
     */
    public float ballX, ballY;
    public int viewWidth;
    public float ballRadius;
    public int viewHeight;
    /**
     * Running sums of every event's three values; they are never reset, not even on a size change
     * or when the view is attached again.
     */
    public float tiltX, tiltY,tiltZ;
    public float outerCenterX;
    public float innerCenterX;
    public float outerCenterY;
    public float innerCenterY;
    /**
     * Largest distance the ball centre may move from the view centre, set in onSizeChanged.
     */
    public float maxRadius;
    public Paint fillPaint;
    public Paint ringPaint;
    /**
     * Sums last written to the X and Y angle texts; they are compared against the current sums to
     * decide when to write again.
     */
    public float lastReported = 0;
    public float lastReportedY = 0;
    public BallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#FF0049FF"));
        fillPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setColor(Color.parseColor("#FF64D0FD"));
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);    // 获取陀螺仪传感器
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        //注册陀螺仪传感器监听，以获取实时数据
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        //不用时取消注册
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is clipped to the bounds and then to the largest centred circle; on a 300 by 300
        // view that circle has radius 150, so the 6 dp ring drawn at radius 150 loses the outer
        // half of its stroke.
        canvas.clipRect(0, 0, viewWidth, viewHeight);
        canvas.clipPath(getCirclePath());
        // 绘制内外圈同心圆环
        ringPaint.setStrokeWidth(DensityUtils.dp2px(1f));
        // Thin ring of the ball's own radius at the centre, marking where the ball sits while the
        // sums are zero.
        canvas.drawCircle(outerCenterX, outerCenterY, ballRadius, ringPaint);
        ringPaint.setStrokeWidth(DensityUtils.dp2px(6f));
        canvas.drawCircle(innerCenterX, innerCenterY, viewWidth / 2f, ringPaint);
        // The ball is drawn last so it covers both rings.
        canvas.drawCircle(ballX, ballY, ballRadius,  fillPaint);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // 更新累积角度
            tiltX += event.values[0];  // 绕X轴旋转角度
            tiltY += event.values[1];  // 绕Y轴旋转角度
            tiltZ += event.values[2];  // 绕Z轴旋转角度
            // 立即上报最新角度（保留两位小数）
            if (Math.abs(tiltX - lastReported) > 1 && angleListener != null) {
                // Reached only when the X sum has moved more than 1 since the last write, which
                // keeps setText from running on every event.
                AngleTextUpdater updater = (AngleTextUpdater) angleListener;
                // Rounds half up to two places, so a sum of 12.3456 is shown as 12.35.
                float rounded = new BigDecimal(tiltX).setScale(2, RoundingMode.HALF_UP).floatValue();
                updater.activity.binding.angleXText.setText("" + rounded);
                lastReported = tiltX;
            }
            if (Math.abs(tiltY - lastReportedY) > 1 && angleListener != null) {
                AngleTextUpdater updater = (AngleTextUpdater) angleListener;
                float rounded = new BigDecimal(tiltY).setScale(2, RoundingMode.HALF_UP).floatValue();
                updater.activity.binding.angleYText.setText("" + rounded);
                lastReportedY = tiltY;
            }
            // 计算新的小球位置
            float centerX = viewWidth / 2f;
            float centerY = viewHeight / 2f;
            // Each unit of a sum moves the ball one ball radius; on a 300 by 300 view the radius
            // is 30, so a Y sum of 2 puts the ball at x = 150 + 60 = 210.
            float newX = centerX + tiltY * ballRadius;    // 绕Y轴旋转影响X坐标
            float newY = centerY + tiltX * ballRadius;    // 绕X轴旋转影响Y坐标
            // 计算小球与中心距离
            float distance = (float) Math.sqrt(Math.pow(newX - centerX, 2) + Math.pow(newY - centerY, 2));
            // 如果小球位置超出区域限制，则拉回到限制内
            if (distance > maxRadius) {
                // Rescales the offset to length maxRadius in the same direction: on a 300 by 300
                // view maxRadius is 120, and an offset of (0, 200) gives newY = 150 - (150 - 350)
                // / 200 * 120 = 270.
                newX = centerX - (centerX - newX) / distance * maxRadius;
                newY = centerY - (centerY - newY) / distance * maxRadius;
            }
            ballX = newX;
            ballY = newY;
            // 重绘
            invalidate();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private Path getCirclePath(){
        Path path = new Path();
        float centerX=viewWidth/2f;
        float centerY=viewHeight/2f;
        // Half the shorter side, so on a view that is not square the circle touches only the two
        // nearer edges.
        float radius = Math.min(centerX, centerY);
        path.addCircle(centerX,centerY,radius,Path.Direction.CW);
        return path;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        Log.d("onSizeChanged", "onSizeChanged: " + viewWidth + "-----" + viewHeight);
        // 设置小球的初始位置为中心
        ballRadius = Math.min(viewWidth, viewHeight) / 10.0f;
        // With ballRadius a tenth of the shorter side, a 300 by 400 view gives a radius of 30 and
        // a maxRadius of 150 - 30 = 120.
        ballX = viewWidth / 2f;
        ballY = viewHeight / 2f;
        outerCenterX = viewWidth / 2f;
        innerCenterX = viewWidth / 2f;
        outerCenterY = viewHeight / 2f;
        innerCenterY = viewHeight / 2f;
        // The ball's centre stays one ball radius inside the circular clip, so the whole ball shows.
        maxRadius = Math.min(viewWidth, viewHeight) / 2f - ballRadius;
    }


    // 添加角度监听接口
    public interface OnAngleChangedListener {
    }
    /**
     * onSensorChanged casts this to AngleTextUpdater before writing the angle texts; while it is
     * null, no text is updated.
     */
    public OnAngleChangedListener angleListener;

    public void setOnAngleChangedListener(OnAngleChangedListener listener) {
        this.angleListener = listener;
    }
}
