/*
 * Static logging facade with tag-and-message methods in the shape of android.util.Log. Every body
 * is empty, so arguments are still evaluated at the call site but nothing is written.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

// Logging calls are no-ops.
public class L {
	public static void d(String tag, String message) {
	}

	public static void e(String tag, String message) {
	}

	public static void eLog(String tag, String content) {
	}

	public static void i(String tag, String message) {
	}

	public static void json(String tag, String message) {
	}

	public static void printStackTrace(Throwable e) {
	}

	public static void v(String tag, String message) {
	}
}
