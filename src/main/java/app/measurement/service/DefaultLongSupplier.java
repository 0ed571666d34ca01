/*
 * Shared, stateless ValueSupplier whose getValue returns whatever xa_2.b() yields.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.xa_2;

public final class DefaultLongSupplier implements ValueSupplier {

	public static final ValueSupplier instance = new DefaultLongSupplier();

	public DefaultLongSupplier() {
		super();
	}

	@Override
	public final Object getValue() {
		return xa_2.b();
	}

}
