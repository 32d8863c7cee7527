/*
 * Holds one signed byte as a tag with type id 1, written and read as a single byte. In strict
 * mode, equality uses only the base check; otherwise it also compares the bytes.
 */
package com.seltevex;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends Tag.Base
{
    private byte value;

    ByteTag() { }

    public ByteTag(byte value)
    {
        this.value = value;
    }

    @Override
    void writeValue(DataOutput output) throws IOException
    {
        output.writeByte(this.value);
    }

    @Override
    void readValue(DataInput input, int depth, NbtAccounter nbtAccounter, long key) throws IOException
    {
        // The accounter is charged before the byte is read, with the key mixed by XOR with a fixed
        // constant.
        nbtAccounter.account(72L, key ^ 0x74f066e5988cL);
        this.value = input.readByte();
    }

    @Override
    public byte getTypeId()
    {
        return 1;
    }

    @Override
    public String toString()
    {
        // For example, the byte -5 prints as "-5b".
        return "" + this.value + "b";
    }

    @Override
    public Tag copy()
    {
        return new ByteTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        boolean strict = Tag.strict();
        boolean equals = super.equals(other);
        if (strict) {
            return equals;
        }
        if (!equals) {
            return false;
        }

        // The cast runs only after super.equals has returned true.
        ByteTag bytetag = (ByteTag)other;
        return this.value == bytetag.value;
    }

    @Override
    public int hashCode()
    {
        // The byte is sign-extended before the XOR, so -1 flips every bit of the base hash.
        return super.hashCode() ^ this.value;
    }

    @Override
    public long toLong()
    {
        // Each numeric getter widens with sign, so the byte -1 gives -1, not 255.
        return this.value;
    }

    @Override
    public int toInt()
    {
        return this.value;
    }

    @Override
    public short toShort()
    {
        return this.value;
    }

    @Override
    public byte toByte()
    {
        return this.value;
    }

    @Override
    public double toDouble()
    {
        return this.value;
    }

    @Override
    public float toFloat()
    {
        return this.value;
    }
}
