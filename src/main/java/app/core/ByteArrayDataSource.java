package app.core;

import android.net.Uri;

import h2.O_2;
import h2.l_2;
import h2.p_2;

public class ByteArrayDataSource implements l_2 {
    private final byte[] data;
    private int position;

    public ByteArrayDataSource(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    @Override
    public void j(O_2 transferListener) {

    }

    @Override
    public long g(p_2 dataSpec) {
        // The cast to int truncates start positions beyond the int range.
        position = (int) dataSpec.g;
        // When h is -1 the result is the bytes left after the start: 100 bytes from position 30
        // gives 70.
        return dataSpec.h == -1L ? data.length - position : dataSpec.h;
    }

    @Override
    public int c(byte[] buffer, int offset, int length) {
        // Returns -1 once every byte has been read.
        if (position >= data.length) {
            return -1;
        }

        // Copies no more than remains, so asking for 4096 bytes with 1000 left returns 1000.
        int bytesToRead = Math.min(length, data.length - position);
        System.arraycopy(data, position, buffer, offset, bytesToRead);
        position += bytesToRead;
        Logger.logUrl("ByteArrayDataSource", "Read " + bytesToRead + " bytes from subtitle data.");
        return bytesToRead;
    }

    @Override
    public Uri t() {
        return Uri.EMPTY;
    }

    @Override
    public void close() {
        // Nothing to close for in-memory data
    }
}
