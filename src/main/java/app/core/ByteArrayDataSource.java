package app.core;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public class ByteArrayDataSource implements DataSource {
    private final byte[] data;
    private int position;

    public ByteArrayDataSource(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }

    @Override
    public long open(DataSpec dataSpec) {
        // The cast to int truncates start positions beyond the int range.
        position = (int) dataSpec.position;
        // When length is unset the result is the bytes left after the start: 100 bytes from
        // position 30 gives 70.
        return dataSpec.length == C.LENGTH_UNSET ? data.length - position : dataSpec.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // Returns RESULT_END_OF_INPUT once every byte has been read.
        if (position >= data.length) {
            return C.RESULT_END_OF_INPUT;
        }

        // Copies no more than remains, so asking for 4096 bytes with 1000 left returns 1000.
        int bytesToRead = Math.min(length, data.length - position);
        System.arraycopy(data, position, buffer, offset, bytesToRead);
        position += bytesToRead;
        Logger.logUrl("ByteArrayDataSource", "Read " + bytesToRead + " bytes from subtitle data.");
        return bytesToRead;
    }

    @Override
    public Uri getUri() {
        return Uri.EMPTY;
    }

    @Override
    public void close() {
        // Nothing to close for in-memory data
    }
}
