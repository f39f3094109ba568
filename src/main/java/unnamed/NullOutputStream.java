/*
 * OutputStream that discards every byte written to it.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {

	public NullOutputStream() {
		super();
	}

	@Override
	public final void write(int i) {
	}
}
