/*
 * Models one ball moving along a Path, placed by its distance from the path's start. getPoint
 * turns that distance into screen coordinates by walking the path's arcs, and move and setCurrentX
 * keep cx and cy in step with it. state is -1 for an idle ball and 0 to 11 while it is removed,
 * with three ticks per animation frame. A bonus times out through nextTick. changeType and
 * getTrackType recolour a loaded ball from the idle balls on the tracks.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;

public class Ball {

	/**
	 * Distance along the path. While it is zero or less the ball has not entered the path and
	 * stays hidden.
	 */
	double currentX;
	int type;
	int cx;
	int cy;
	int bonus;
	int bonusTick;
	boolean bombEx;

	public int getBonus() {
		return bonus;
	}

	public int getBonusTick() {
		return bonusTick;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public void setBonusTick(int bonusTick) {
		this.bonusTick = bonusTick;
	}

	/**
	 * Counts the bonus down and clears it to -1 once the count reaches zero. A bonusTick of 2
	 * lasts two calls, and a bonusTick of 0 clears the bonus on the first call.
	 */
	public void nextTick() {
		if (bonusTick != 0) {
			bonusTick--;
		}
		if (bonusTick == 0) {
			bonus = -1;
		}
	}

	/**
	 * The colour is random among the level's BALL_TYPES_COUNT types. cx and cy stay unset until
	 * the first move that puts the ball on the path.
	 */
	public Ball(double currentX, int level) {
		this.currentX = currentX;

		movable = true;
		isVisible = false;
		state = -1;

		type = Utils.nextInt(Consts.BALL_TYPES_COUNT[level]);

		bonus = -1;
		bonusTick = 0;
	}

	public Ball(double currentX, int type, int state, boolean isVisible, boolean isMovable, Path path, int bonus, int bonusTick) {
		movable = isMovable;
		this.isVisible = isVisible;
		this.state = state;
		this.type = type;
		this.currentX = currentX;
		this.bonus = bonus;
		this.bonusTick = bonusTick;
		Point p = getPoint(path, this.currentX);

		// If the distance is negative or past the path's end, cx and cy keep their default of
		// zero.
		if (p == null) {
			return;
		}
		this.cx = p.x;
		this.cy = p.y;
	}
	boolean movable;
	boolean isVisible;
	int state;
	/**
	 * An idle ball (state -1) is never animated. Otherwise state advances up to 11. The call that
	 * would reach 12 returns true and leaves state at 11: from 0, eleven calls reach 11 and the
	 * twelfth returns true.
	 */
	public boolean nextState() {
		if (state == -1) {
			return false;
		}
		if (state + 1 == 12) {
			return true;
		}
		state++;
		return false;
	}

	public int getState() {
		if (state == -1) {
			return -1;
		}
		// Three ticks per frame, so states 0..11 map to frames 0..3.
		return state / 3;
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public boolean isMovable() {
		return movable;
	}

	public Bitmap getBallImage() {
		if (state == -1) {
			return Resources.getBallImage(type);
		}
		if (bombEx) {
			return Resources.getBombFrame(state / 3);
		}
		return Resources.getFrame(type, state / 3);
	}

	/**
	 * Truncates the distance, then subtracts whole arc lengths until it falls inside an arc. It
	 * returns null for a negative distance or one past the path's total length. For arcs of length
	 * 100 and 50, a distance of 120 lands 20 into the second arc, so part is 0.4.
	 */
	public static Point getPoint(Path path, double from) {
		int tempX = (int) from;
		if (tempX < 0) {
			return null;
		}

		int pathPosition = 0;
		while (pathPosition < path.getArcsCount()) {
			Arc arc = path.getArc(pathPosition);
			if (arc.getLength() < tempX) {
				tempX -= arc.getLength();
				pathPosition++;
			} else {
				float part = (float) tempX / arc.getLength();
				// Type 1 arcs are straight, so the point is linearly interpolated between their
				// ends.
				if (arc.getType() == 1) {
					return new Point(Utils.round(arc.beginPoint.x + (arc.endPoint.x - arc.beginPoint.x) * part), Utils.round(arc.beginPoint.y + (arc.endPoint.y - arc.beginPoint.y) * part));
				}
				// Measures from the end of the arc. The span runs from the start angle down to the
				// end angle, wrapped by 360: start 30 and end 300 give 390 - 300 = 90. A true
				// direction goes the other way round, 270 degrees from the start angle. The sine
				// is subtracted because screen y grows downward.
				part = 1 - part;
				double angle = arc.getStartDegree();
				if (angle < arc.getEndDegree()) {
					angle += 360;
				}
				angle = angle - arc.getEndDegree();

				if (arc.getDirection()) {
					angle = (360.0 - angle);
					angle *= (1 - part);
					angle += arc.getStartDegree();
				} else {
					angle *= part;
					angle += arc.getEndDegree();
				}
				return new Point(Utils.round(arc.getCenter().x + Math.cos(Math.toRadians(angle)) * arc.getRadius()), Utils.round(arc.getCenter().y - Math.sin(Math.toRadians(angle)) * arc.getRadius()));

			}
		}
		return null;
	}

	/**
	 * A ball that is not movable stays frozen. While the distance is zero or less it stays hidden
	 * but movable. Once it runs past the path's end it stops and is hidden.
	 */
	public void move(Path path, double length) {
		if (!movable) {
			return;
		}
		currentX += length;
		if (currentX <= 0) {
			return;
		}
		isVisible = true;

		Point p = getPoint(path, currentX);
		if (p == null) {
			movable = false;
			isVisible = false;
			return;
		}
		cx = p.x;
		cy = p.y;
	}

	public double getCurrentX() {
		return currentX;
	}

	public int getCX() {
		return cx;
	}

	public int getCY() {
		return cy;
	}

	public int getType() {
		return type;
	}

	/**
	 * Unlike move, a negative distance here makes getPoint return null, which stops and hides the
	 * ball for good.
	 */
	public void setCurrentX(double currentX, Path path) {
		this.currentX = currentX;
		this.isVisible = true;

		Point p = getPoint(path, currentX);
		if (p == null) {
			movable = false;
			isVisible = false;
			return;
		}
		cx = p.x;
		cy = p.y;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setBombEx() {
		bombEx = true;
	}

	/**
	 * A loaded ball whose colour is on no track any more takes one that is. The chameleon keeps
	 * its type.
	 */
	public void changeType(Track[] tracks, int tracksCount) {
		if (type == Consts.COLOR_PANDA) {
			return;
		}
		// The type stays if any idle ball on the tracks still has it.
		for (int t = 0; t < tracksCount; t++) {
			for (int i = 0; i < tracks[t].getBallsCount(); i++) {
				Ball ball = tracks[t].getBall(i);
				if (ball.state == -1 && ball.type == type) {
					return;
				}
			}
		}
		// When no idle ball is left, -1 comes back and the type is unchanged.
		int newType = getTrackType(tracks, tracksCount);
		if (newType != -1) {
			type = newType;
		}
	}

	/**
	 * The type of an idle ball picked at random from the tracks, so a colour that more balls hold
	 * comes more often; -1 when no idle ball is left.
	 */
	static int getTrackType(Track[] tracks, int tracksCount) {
		int count = 0;
		for (int t = 0; t < tracksCount; t++) {
			for (int i = 0; i < tracks[t].getBallsCount(); i++) {
				if (tracks[t].getBall(i).state == -1) {
					count++;
				}
			}
		}
		if (count == 0) {
			return -1;
		}
		// pick counts down only over idle balls, because the && skips the decrement for others.
		// With 5 idle balls and pick 2, the third idle ball's type is returned.
		int pick = Utils.nextInt(count);
		for (int t = 0; t < tracksCount; t++) {
			for (int i = 0; i < tracks[t].getBallsCount(); i++) {
				Ball ball = tracks[t].getBall(i);
				if (ball.state == -1 && pick-- == 0) {
					return ball.type;
				}
			}
		}
		return -1;
	}
}
