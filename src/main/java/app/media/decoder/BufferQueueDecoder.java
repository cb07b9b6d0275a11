/*
 * Decodes subtitles from fixed pools of ten input buffers and two output buffers. A caller takes
 * one input buffer with dequeueInputBuffer, fills it, and returns it through queueInputBuffer,
 * which numbers it and adds it to a queue ordered by InputBuffer.compareTo. Once setPositionUs
 * reaches a queued buffer, dequeueOutputBuffer passes it to the abstract decode and fills a free
 * output buffer when hasNewSubtitle reports one. Only one input buffer may be out at a time, and
 * flush returns every input buffer to the pool.
 */
package app.media.decoder;

import app.credentials.Checks;
import app.credentials.RetryCounter;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import subtitle.SubtitleDecoder;
import subtitle.SubtitleInputBuffer;
import subtitle.SubtitleOutputBuffer;

@Deprecated
public abstract class BufferQueueDecoder implements SubtitleDecoder {

    public final ArrayDeque<InputBuffer> freeInputBuffers;

    public final ArrayDeque<SubtitleOutputBuffer> freeOutputBuffers;

    public final PriorityQueue<InputBuffer> pendingInputBuffers;

    public InputBuffer currentInputBuffer;

    public long inputCount;

    public long positionUs;

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable {

        /**
         * Taken from inputCount at queue time so that buffers with equal e leave the queue in the
         * order they were queued; for example, sequences 3 and 5 are polled as 3 first.
         */
        public long sequence;

        @Override // java.lang.Comparable
        public final int compareTo(Object obj) {
            InputBuffer inputBuffer = (InputBuffer) obj;
            // Buffers with flag bit 4 set sort after all others. Otherwise the smaller e comes
            // first, then the smaller sequence.
            if (g(4) != inputBuffer.g(4)) {
                return g(4) ? 1 : -1;
            }
            long j = this.e - inputBuffer.e;
            if (j == 0) {
                j = this.sequence - inputBuffer.sequence;
                if (j == 0) {
                    return 0;
                }
            }
            return j > 0 ? 1 : -1;
        }
    }

    public BufferQueueDecoder() {
        this.freeInputBuffers = new ArrayDeque<>();
        // These are the whole supply of buffers; when a pool is empty, the dequeue methods return
        // null rather than allocating.
        for (int i2 = 0; i2 < 10; i2++) {
            this.freeInputBuffers.add(new InputBuffer());
        }
        this.freeOutputBuffers = new ArrayDeque<>();
        for (int i3 = 0; i3 < 2; i3++) {
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.decoder = this;
            this.freeOutputBuffers.add(outputBuffer);
        }
        this.pendingInputBuffers = new PriorityQueue<>();
    }

    @Override // subtitle.SubtitleDecoder
    public final void setPositionUs(long j) {
        this.positionUs = j;
    }

    @Override // subtitle.SubtitleDecoder
    public final void queueInputBuffer(SubtitleInputBuffer buffer) {
        // Only the buffer last handed out may be queued. Clearing currentInputBuffer afterwards
        // lets the next dequeueInputBuffer pass its state check.
        Checks.checkArgument(buffer == this.currentInputBuffer);
        InputBuffer inputBuffer = (InputBuffer) buffer;
        // A buffer with this flag bit set goes straight back to the free pool without being
        // numbered or queued.
        if (inputBuffer.g(Integer.MIN_VALUE)) {
            inputBuffer.h();
            this.freeInputBuffers.add(inputBuffer);
        } else {
            long j = this.inputCount;
            // Post-increment, so the first buffer queued after a flush gets sequence 0 and the
            // next one 1.
            this.inputCount = 1 + j;
            inputBuffer.sequence = j;
            this.pendingInputBuffers.add(inputBuffer);
        }
        this.currentInputBuffer = null;
    }

    @Override // subtitle.SubtitleDecoder
    public final Object dequeueInputBuffer() {
        Checks.checkState(this.currentInputBuffer == null);
        if (this.freeInputBuffers.isEmpty()) {
            return null;
        }
        InputBuffer inputBuffer = (InputBuffer) this.freeInputBuffers.pollFirst();
        this.currentInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override // subtitle.SubtitleDecoder
    public void flush() {
        // Resets both counters, then resets every pending buffer, plus any buffer dequeued but not
        // yet queued, and returns it to the free pool.
        this.inputCount = 0L;
        this.positionUs = 0L;
        while (!this.pendingInputBuffers.isEmpty()) {
            InputBuffer inputBuffer = (InputBuffer) this.pendingInputBuffers.poll();
            int count = RetryCounter.count;
            inputBuffer.h();
            this.freeInputBuffers.add(inputBuffer);
        }
        InputBuffer inputBuffer2 = this.currentInputBuffer;
        if (inputBuffer2 != null) {
            inputBuffer2.h();
            this.freeInputBuffers.add(inputBuffer2);
            this.currentInputBuffer = null;
        }
    }

    public abstract FixedSubtitleProvider createSubtitle();

    public abstract void decode(InputBuffer inputBuffer);

    public abstract boolean hasNewSubtitle();

    @Override // subtitle.SubtitleDecoder
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        // With no free output buffer, pending input is left untouched until a caller resets an
        // output buffer with h().
        if (this.freeOutputBuffers.isEmpty()) {
            return null;
        }
        while (!this.pendingInputBuffers.isEmpty()) {
            InputBuffer inputBuffer = (InputBuffer) this.pendingInputBuffers.peek();
            int count = RetryCounter.count;
            // Waits while the head's e exceeds positionUs; for example, a head with e 2000 and
            // positionUs 1500 gives null until setPositionUs passes 2000.
            if (inputBuffer.e > this.positionUs) {
                return null;
            }
            InputBuffer inputBuffer2 = (InputBuffer) this.pendingInputBuffers.poll();
            // A flag-4 input yields an output buffer with only flag 4 set and no subtitle content.
            if (inputBuffer2.g(4)) {
                SubtitleOutputBuffer outputBuffer = (SubtitleOutputBuffer) this.freeOutputBuffers.pollFirst();
                outputBuffer.f(4);
                inputBuffer2.h();
                this.freeInputBuffers.add(inputBuffer2);
                return outputBuffer;
            }
            decode(inputBuffer2);
            // An output buffer leaves the pool only when decode produced a subtitle; its content
            // starts at the input's e, with Long.MAX_VALUE as the last argument.
            if (hasNewSubtitle()) {
                FixedSubtitleProvider subtitle = createSubtitle();
                SubtitleOutputBuffer outputBuffer2 = (SubtitleOutputBuffer) this.freeOutputBuffers.pollFirst();
                long j = inputBuffer2.e;
                outputBuffer2.setContent(j, subtitle, Long.MAX_VALUE);
                inputBuffer2.h();
                this.freeInputBuffers.add(inputBuffer2);
                return outputBuffer2;
            }
            // Input that produced no subtitle is recycled, and the loop goes on to the next due
            // buffer.
            inputBuffer2.h();
            this.freeInputBuffers.add(inputBuffer2);
        }
        return null;
    }

    @Override // subtitle.SubtitleDecoder
    public void release() {
    }

    public static final class OutputBuffer extends SubtitleOutputBuffer {

        private BufferQueueDecoder decoder;

        // Resets this buffer and returns it to the owning decoder's free pool.
        @Override
        public final void h() {
            // Relies on decoder being the decoder whose constructor created this buffer.
            BufferQueueDecoder decoder = this.decoder;
            this.a = 0;
            this.c = null;
            decoder.freeOutputBuffers.add(this);
        }
    }
}
