// Stand-in for Glide's RecyclableBufferedInputStream, whose buffer and mark limit are private there: only the two
// fields ResponseHandler.reset() uses (items = the buffer, posHead = the mark limit).
package streams;

public class RingBuffer {
    public byte[] items;
    public int posHead;
}
