/*
 * Reports the current target platform as the fixed string "fabric", with no runtime check.
 */
package architectury_inject_oblivious_core_obliviouscommon_5b8a478ce9164b5aac0ecb62efc25bf9_625eebde1f4f4e1bbb07b805c5f8adb1581937a664b56464c91cc604d8fed526obliviouscommon022devjar;

public final class PlatformMethods {
	public static String getCurrentTarget() {
		return "fabric";
	}
}
