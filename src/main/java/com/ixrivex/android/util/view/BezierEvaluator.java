/*
 * Computes a point on a cubic Bézier curve from the animation's start and end values plus two
 * fixed control points, for a PointF animator.
 */
package com.ixrivex.android.util.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 计算贝塞尔点
 **/
public class BezierEvaluator implements TypeEvaluator<PointF> {

	private PointF pointF1;
	private PointF pointF2;

	public BezierEvaluator(PointF pointF1, PointF pointF2) {
		this.pointF1 = pointF1;
		this.pointF2 = pointF2;
	}

	@Override
	public PointF evaluate(float time, PointF startValue,
			PointF endValue) {

		// At time 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125; time 0 returns
		// startValue and time 1 returns endValue, each as a new PointF.
		float timeLeft = 1.0f - time;

		PointF point = new PointF();//结果
		//代入公式
		point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
				+ 3 * timeLeft * timeLeft * time * (pointF1.x)
				+ 3 * timeLeft * time * time * (pointF2.x)
				+ time * time * time * (endValue.x);

		point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
				+ 3 * timeLeft * timeLeft * time * (pointF1.y)
				+ 3 * timeLeft * time * time * (pointF2.y)
				+ time * time * time * (endValue.y);

		return point;
	}
}
