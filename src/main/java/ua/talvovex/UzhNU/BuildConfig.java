package ua.talvovex.UzhNU;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
