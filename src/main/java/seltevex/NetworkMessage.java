/*
 * The contract for a message that fills itself from a Netty ByteBuf and writes itself back to one.
 */
package seltevex;

import io.netty.buffer.ByteBuf;

public interface NetworkMessage {
	void readFrom(ByteBuf buf);

	void writeTo(ByteBuf buf);
}
