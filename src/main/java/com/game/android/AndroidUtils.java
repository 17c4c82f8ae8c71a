package com.game.android;

/**
 * The phone's services the game asks for: exit, rating, leaderboards, the promotion icon and the
 * pause ads. MainActivity implements it and hands itself to MyGame.
 */
public interface AndroidUtils {
	void Exit();

	void Rate();

	void Rank();

	void DevAd();

	boolean isIconAvailable();

	void ResumePopAd();

	boolean ShowPopAd_0();

	boolean ShowPopAd_1();

	void SubmitScore(long score);
}
