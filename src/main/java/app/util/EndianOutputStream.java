package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Writes multi-byte integers in a byte order chosen by the caller.
 */
public final class EndianOutputStream extends FilterOutputStream
{
  public final OutputStream output;

  /**
   * Read on every write call, so changing it affects only later writes.
   */
  public ByteOrder byteOrder;

  /**
   * Creates an {@code EndianOutputStream} wrapping the given stream.
   *
   * @param os the stream to filter for writes
   * @param byteOrder {@link ByteOrder#LITTLE_ENDIAN} or {@link ByteOrder#BIG_ENDIAN}
   */
  public EndianOutputStream(OutputStream os, ByteOrder byteOrder)
  {
    super(os);

    // Same stream the superclass holds; all writes go to it directly.
    this.output = os;
    this.byteOrder = byteOrder;
  }

  /**
   * Writes an integer to the underlying output stream as four bytes, using the output stream's current byteOrder.
   *
   * @throws IOException If an I/O error has occurred.
   */
  public void writeInt( final int value ) throws IOException
  {
    // 0x12345678 goes out as 78 56 34 12 little-endian and 12 34 56 78 big-endian.
    if( byteOrder == ByteOrder.LITTLE_ENDIAN )
    {
      output.write( ( value >>> 0 ) & 0xFF );
      output.write( ( value >>> 8 ) & 0xFF );
      output.write( ( value >>> 16 ) & 0xFF );
      output.write( ( value >>> 24 ) & 0xFF );
    }
    else if( byteOrder == ByteOrder.BIG_ENDIAN )
    {
      output.write( ( value >>> 24 ) & 0xFF );
      output.write( ( value >>> 16 ) & 0xFF );
      output.write( ( value >>>  8 ) & 0xFF );
      output.write( ( value >>>  0 ) & 0xFF );
    }
  }

  public void writeShort( short value ) throws IOException
  {
    if( byteOrder == ByteOrder.LITTLE_ENDIAN )
    {
      // The short is sign-extended to int before shifting, yet masking keeps each byte right:
      // (short) -2 writes FE FF little-endian.
      output.write( ( value >>> 0 ) & 0xFF );
      output.write( ( value >>> 8 ) & 0xFF );
    }
    else if( byteOrder == ByteOrder.BIG_ENDIAN )
    {
      output.write( ( value >>> 8 ) & 0xFF );
      output.write( ( value >>> 0 ) & 0xFF );
    }
  }

  /**
   * Writes bytes from the specified byte array to this output stream. The
   * general contract for <code>write(b)</code> is that it should have exactly
   * the same effect as the call <code>write(b, 0, b.length)</code>.
   *
   * @param b the data.
   * @exception IOException if an I/O error occurs.
   * @see EndianOutputStream#write(byte[], int, int)
   */
  @Override
  public void write(final byte[] b) throws IOException
  {
    // Hands the whole array to the wrapped stream instead of FilterOutputStream's byte-at-a-time
    // default.
    output.write(b);
  }

  /**
   * Writes <code>len</code> bytes from the specified byte array starting at
   * offset <code>off</code> to this output stream. The general contract for
   * <code>write(b, off, len)</code> is that some of the bytes in the array
   * <code>b</code> are written to the output stream in order; element <code>
   * b[off]</code> is the first byte written and <code>b[off+len-1]</code> is
   * the last byte written by this operation.
   *
   * @param b   the data.
   * @param off the start offset in the data.
   * @param len the number of bytes to write.
   * @exception IOException  if an I/O error occurs.
   */
  @Override
  public void write(final byte[] b, final int off, final int len) throws IOException
  {
    // Same bulk pass-through as write(byte[]), keeping off and len unchanged.
    output.write(b, off, len);
  }
}
