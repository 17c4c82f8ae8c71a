package com.game.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A plain 2D point in stage coordinates. Its static init touches neither G nor Gdx, because G's own
 * static initializer makes points.
 */
public class Gpoint {
	public float x;
	public float y;

	public Gpoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static Gpoint make(float x, float y) {
		return new Gpoint(x, y);
	}

	public static Gpoint add(Gpoint a, Gpoint b) {
		return new Gpoint(a.x + b.x, a.y + b.y);
	}

	/** a - b */
	public static Gpoint sub(Gpoint a, Gpoint b) {
		return new Gpoint(a.x - b.x, a.y - b.y);
	}

	public static float distance(Gpoint a, Gpoint b) {
		float dx = a.x - b.x;
		float dy = a.y - b.y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/** Length of the vector p, its distance from the origin. */
	public static float distance(Gpoint p) {
		return (float) Math.sqrt(p.x * p.x + p.y * p.y);
	}

	/** Turns a point in the actor's local coordinates into its parent's coordinates. */
	public static Gpoint localToParent(Actor actor, Gpoint p) {
		Vector2 v = actor.localToParentCoordinates(new Vector2(p.x, p.y));
		return new Gpoint(v.x, v.y);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
