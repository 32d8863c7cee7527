/*
 * Carries a single int as a network message, written and read as four bytes on a Netty ByteBuf,
 * with a static names array shared by all instances.
 */
package seltevex;

import io.netty.buffer.ByteBuf;

public abstract class AbstractIntMessage
implements NetworkMessage {
	public int value;
	private static String[] names;

	public AbstractIntMessage() {
	}

	public AbstractIntMessage(int value) {
		this.value = value;
	}

	@Override
	public void readFrom(ByteBuf buf) {
		// Fails when fewer than four bytes are readable.
		this.value = buf.readInt();
	}

	@Override
	public void writeTo(ByteBuf buf) {
		buf.writeInt(this.value);
	}

	public static void setNames(String[] names) {
		AbstractIntMessage.names = names;
	}

	public static String[] getNames() {
		return names;
	}

	static {
		if (AbstractIntMessage.getNames() != null) {
			AbstractIntMessage.setNames(new String[1]);
		}
	}
}
