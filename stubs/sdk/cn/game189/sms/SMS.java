package cn.game189.sms;

import android.app.Activity;

/**
 * Stand-in for the phone operator's SMS billing SDK, which cannot be had here. It is compiled with the
 * game as the SDK jar would be. No payment can be made: every charge answers unpaid.
 */
public class SMS {

	/** Who answers a charge. The stand-in's own answer is always "unpaid". */
	public interface Biller {
		boolean charge(Activity activity, int pack);
	}

	public static Biller biller = new Biller() {
		@Override
		public boolean charge(Activity activity, int pack) {
			return false;
		}
	};

	/** The SDK's start call; the stand-in has nothing to set up. */
	public static void gameStart(Activity activity) {
	}

	/** Asks to charge gold pack 1..5; true only when it was paid. */
	public static boolean checkFee(Activity activity, int pack) {
		boolean paid = biller.charge(activity, pack);
		System.out.println("billing pack " + pack + ": " + (paid ? "paid" : "unpaid"));
		return paid;
	}
}
