/*
 * Feature implementation that reports itself unavailable; its static throwUnsupported ignores both
 * arguments and always throws SecurityException.
 */
package app.measurement.service;

public final class UnsupportedFeatureImpl extends FeatureBase {

	public UnsupportedFeatureImpl(FeatureHost featureHost) {
		super(featureHost);
         }

	public static final String throwUnsupported(String packageName, String value)
	{
		throw new SecurityException("This implementation should not be used.");
	}

	@Override
	public final boolean isAvailable() {
		return false;
	}

}
