/*
 * Unit tests for a group of helper classes: an open-addressing hash set, error aggregation, a
 * lock-free list node, an asynchronous main handler, a UTF-8 line reader, line reading and option
 * selection, connection pool cleanup, and TLS helpers. Each test stands alone and shares no state
 * with the others. Several tests build a state by hand, writing package-visible fields such as
 * values, _next or connections directly, and then check what the class computes from it.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.callbacks.AllowAllHostnameVerifier;
import app.callbacks.TrustAllCertificates;
import app.handler2.AsyncHandlerFactory;
import app.io.LineReader;
import app.io.codec.BufferKt;
import app.listeners.AppHostnameVerifier;
import app.network.Connection;
import app.network.ConnectionPool;
import app.network.PeerCertificates;
import app.network.PoolCleanupTask;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.lang.reflect.Proxy;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.internal.AtomicThrowable;
import rx.internal.ExceptionHelper;
import rx.internal.NotificationLite;
import rx.internal.OpenHashSet;
import util.lockfree.ActiveNode;
import util.lockfree.LockFreeListNode;

/** Library jobs 3: collections / concurrency and I/O / networking pieces. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsIoLibTest {

    /** A key whose hash is chosen, so keys can be made to collide. */
    static final class Key {
        /**
         * The hash comes from the constructor and equality compares only the name, so Key(7, "a")
         * and Key(7, "b") collide yet stay distinct, while a second Key(3, "k3") equals the first.
         */
        final int hash;
        final String name;
        Key(int hash, String name) { this.hash = hash; this.name = name; }
        @Override public int hashCode() { return hash; }
        @Override public boolean equals(Object o) { return o instanceof Key && ((Key) o).name.equals(name); }
    }

    /**
     * Linear scan of the set's backing array, read through a raw cast; returns the slot holding an
     * equal key, or -1 if none does.
     */
    static int slotOf(OpenHashSet<Key> set, Key k) {
        Object[] values = ((OpenHashSet) set).values;
        for (int i = 0; i < values.length; i++) if (k.equals(values[i])) return i;
        return -1;
    }

    @Test
    public void openHashSetGrowsAndRemovalKeepsProbeChains() {
        OpenHashSet<Key> set = new OpenHashSet<>();
        // A mask of 15 means 16 slots.
        assertEquals(15, set.mask);
        List<Key> keys = new ArrayList<>();
        for (int i = 0; i < 11; i++) keys.add(new Key(i, "k" + i));
        for (Key k : keys) assertTrue(set.add(k));
        assertFalse(set.add(new Key(3, "k3")));
        assertEquals(15, set.mask);
        assertTrue(set.add(new Key(11, "k11"))); // 12th add reaches 3/4 of 16: doubles
        assertEquals(31, set.mask);
        // 24 is three quarters of the new 32 slots.
        assertEquals(24, set.threshold);
        // Each earlier key must still be found after the rehash, so adding it again returns false.
        for (Key k : keys) assertFalse("still found after rehash: " + k.name, set.add(k));

        // Three keys of one hash collide into a chain; removing the head moves the others back.
        OpenHashSet<Key> chain = new OpenHashSet<>();
        Key a = new Key(7, "a"), b = new Key(7, "b"), c = new Key(7, "c");
        chain.add(a); chain.add(b); chain.add(c);
        // Calling shiftKeys at a's slot removes a and closes the gap; b and c must still be
        // reachable along the probe chain, so re-adding either one is refused.
        chain.shiftKeys(slotOf(chain, a), ((OpenHashSet) chain).values, chain.mask);
        assertEquals(2, chain.size);
        assertEquals(-1, slotOf(chain, a));
        assertFalse(chain.add(b));
        assertFalse(chain.add(c));
        // A fresh key equal to a is accepted, which shows a is really gone.
        assertTrue(chain.add(new Key(7, "a")));
    }

    @Test
    public void errorsAggregateUntilTerminated() throws Exception {
        AtomicThrowable errors = new AtomicThrowable();
        IOException first = new IOException("first");
        // The first error is stored as it is; a second one is combined with it.
        assertTrue(ExceptionHelper.addThrowable(errors, first));
        assertSame(first, errors.get());
        assertTrue(ExceptionHelper.addThrowable(errors, new IllegalStateException("second")));
        Throwable both = ExceptionHelper.terminate(errors);
        // After terminate, the combined error's cause reports two exceptions; further adds return
        // false and a second terminate returns the TERMINATED marker.
        assertTrue(both.getMessage(), both.getCause().getMessage().contains("2 exceptions"));
        assertFalse(ExceptionHelper.addThrowable(errors, new RuntimeException()));
        assertSame(ExceptionHelper.TERMINATED, ExceptionHelper.terminate(errors));

        // toException returns an Exception unchanged but throws an Error back at the caller.
        assertSame(first, ExceptionHelper.toException(first));
        try {
            ExceptionHelper.toException(new AssertionError("err"));
            fail();
        } catch (AssertionError expected) {
        }
        assertSame(first, ExceptionHelper.wrapRuntime(first).getCause());
        // Error notifications compare equal when they hold the same exception, and differ from one
        // holding null.
        assertEquals(new NotificationLite.ErrorNotification(first), new NotificationLite.ErrorNotification(first));
        assertNotEquals(new NotificationLite.ErrorNotification(first), new NotificationLite.ErrorNotification(null));
    }

    @Test
    public void lockFreeListAddsThroughDescriptorAndRemovesOnce() {
        ActiveNode head = new ActiveNode();
        LockFreeListNode node = new LockFreeListNode();
        // A CondAddOp placed in head._next with oldNext set to head, which stands for an add that
        // is under way; node's links already point at head.
        LockFreeListNode.CondAddOp add = new LockFreeListNode.CondAddOp(node) {
            @Override public Object compute(LockFreeListNode affected) { return null; }
        };
        add.oldNext = head;
        node._next = head;
        node._prev = head;
        head._next = add;
        assertSame(node, head.getNextNode()); // reading next helps the pending add through
        assertSame(node, head._prev);
        assertSame(head, node.getPrevNode());

        // remove succeeds only once; a second call, or a call on a node never linked in, returns
        // false.
        assertTrue(node.remove());
        assertTrue(node.isRemoved());
        assertSame(head, node.getNextNode());
        assertSame(head, head.getNextNode()); // findPrevAlive unlinked the removed node
        assertSame(head, head._prev);
        assertFalse(node.remove());
        assertFalse(new LockFreeListNode().remove()); // never added
        assertFalse(head.isRemoved());
    }

    @Test
    public void asyncMainHandlerRunsPostedWork() {
        // Messages sent through this handler are marked asynchronous, and posted work runs once
        // the main looper idles.
        Handler handler = AsyncHandlerFactory.createMainHandler(Looper.getMainLooper());
        List<Boolean> async = new ArrayList<>();
        handler.post(() -> async.add(true));
        Message m = Message.obtain(handler, () -> { });
        handler.sendMessage(m);
        assertTrue(m.isAsynchronous());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, async.size());
        assertSame(Looper.getMainLooper(), handler.getLooper());
    }

    // ---- I/O ----

    @Test
    public void lineReaderSplitsUtf8LinesAcrossBufferEnds() throws IOException {
        // Bytes 0-9 are three short lines; the 4th line's CR is byte 8191, the last of the first
        // 8192-byte fill, and its LF opens the second; the 5th line's "€" spans bytes 16383-16385.
        String fourth = "x".repeat(8191 - 10 - 2) + "é";
        String fifth = "x".repeat(8190) + "€";
        String text = "a\r\n\nü€\n" + fourth + "\r\n" + fifth + "\nlast\n";
        // The reader accepts only UTF-8; see the next test.
        LineReader reader = new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        // CRLF and LF both end a line, and the terminator is left out of the returned text.
        assertEquals("a", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("ü€", reader.readLine());
        assertEquals(fourth, reader.readLine());
        assertEquals(fifth, reader.readLine());
        assertEquals("last", reader.readLine());
        // Once every terminated line has been read, the next call throws EOFException instead of
        // returning null.
        try {
            reader.readLine();
            fail("end of stream");
        } catch (EOFException expected) {
        }
        // Closing twice is allowed; after close, readLine throws an IOException with a fixed
        // message.
        reader.close();
        reader.close();
        try {
            reader.readLine();
            fail("closed");
        } catch (IOException expected) {
            assertEquals("LineReader is closed", expected.getMessage());
        }
    }

    @Test
    public void lineReaderRejectsOtherCharsetsAndLosesUnterminatedTail() throws IOException {
        try {
            // US-ASCII is rejected in the constructor.
            new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.US_ASCII);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The final "tail" has no LF, so it is never returned and the second read ends with
        // EOFException.
        LineReader reader = new LineReader(new ByteArrayInputStream("one\ntail".getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        assertEquals("one", reader.readLine());
        try {
            reader.readLine();
            fail("a last line without LF is not returned");
        } catch (EOFException expected) {
        }
    }

    @Test
    public void okioBufferReadsLinesAndSelectsOptions() throws Exception {
        // The second argument is the position of the line's LF in what is left: in "GET /\r\n" the
        // LF sits at 6 and the CR before it is dropped; then "next\n" has its LF at 4, and the
        // lone "\n" at 0 yields "".
        ii.d buffer = new ii.d().writeUtf8("GET /\r\nnext\n\n");
        assertEquals("GET /", BufferKt.readUtf8Line(buffer, 6));
        assertEquals("next", BufferKt.readUtf8Line(buffer, 4));
        assertEquals("", BufferKt.readUtf8Line(buffer, 0));

        okio.Options options = okio.Options.of(ByteString.encodeUtf8("GETS"), ByteString.encodeUtf8("GET"), ByteString.encodeUtf8("POST"));
        // selectFrom takes the option trie as a raw int array, read here by reflection from the
        // private field.
        java.lang.reflect.Field field = okio.Options.class.getDeclaredField("trie");
        field.setAccessible(true);
        ii.r_2 trie = new ii.r_2((int[]) field.get(options));
        // The result is the index of the matched option: "GETS" gives 0 over the shorter "GET",
        // "GET!" gives 1, and "PUT" matches nothing (-1).
        assertEquals(2, BufferKt.selectFrom(new ii.d().writeUtf8("POST x"), trie, false));
        assertEquals(0, BufferKt.selectFrom(new ii.d().writeUtf8("GETS"), trie, false));
        assertEquals(1, BufferKt.selectFrom(new ii.d().writeUtf8("GET!"), trie, false));
        assertEquals(-1, BufferKt.selectFrom(new ii.d().writeUtf8("PUT"), trie, false));
        // "PO" ends inside "POST": with the flag set this gives -2, otherwise -1; empty input with
        // the flag set also gives -2.
        assertEquals(-2, BufferKt.selectFrom(new ii.d().writeUtf8("PO"), trie, true));
        assertEquals(-1, BufferKt.selectFrom(new ii.d().writeUtf8("PO"), trie, false));
        assertEquals(-2, BufferKt.selectFrom(new ii.d(), trie, true));
    }

    @Test
    public void poolCleanupEvictsIdlestAndSchedulesNextRun() throws IOException {
        // Room for 5 idle connections, each kept for 5 minutes; an empty pool returns -1.
        ConnectionPool pool = new ConnectionPool(5, 5, TimeUnit.MINUTES);
        PoolCleanupTask task = new PoolCleanupTask(pool, "cleanup");
        assertEquals(-1L, task.runOnce());

        Connection old = new Connection(new Socket(), null);
        old.idleAtNanos = System.nanoTime() - TimeUnit.MINUTES.toNanos(6);
        Connection recent = new Connection(new Socket(), null);
        recent.idleAtNanos = System.nanoTime() - TimeUnit.MINUTES.toNanos(1);
        Connection busy = new Connection(new Socket(), null);
        Object call = new Object();
        busy.allocations.add(new WeakReference<>(call));
        pool.connections.add(recent);
        pool.connections.add(old);
        pool.connections.add(busy);

        // old has been idle 6 minutes, longer than 5, so it is removed and closed, and the 0 means
        // run again at once.
        assertEquals(0L, task.runOnce());
        assertFalse(pool.connections.contains(old));
        assertTrue(old.noNewExchanges && old.socket.isClosed());
        long next = task.runOnce();
        // recent has been idle 1 minute, so its eviction is due in a little under 4 minutes.
        assertTrue("due in about 4 minutes: " + next, next > TimeUnit.MINUTES.toNanos(3) && next <= TimeUnit.MINUTES.toNanos(4));
        pool.connections.remove(recent);
        // Only the busy connection remains, and it holds an allocation, so the full 5 minutes is
        // returned.
        assertEquals(TimeUnit.MINUTES.toNanos(5), task.runOnce());
        // Keeps call strongly reachable until here, so the weak reference in busy's allocations is
        // not cleared during the runs above.
        assertNotNull(call);

        try {
            new PeerCertificates(busy).invoke(); // plain HTTP: no handshake
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void tlsHelpersDelegateToThePlatform() {
        try {
            // An empty chain is rejected with either of the two exception types.
            new TrustAllCertificates().checkServerTrusted(new X509Certificate[0], "RSA");
            fail("an empty chain is not trusted");
        } catch (IllegalArgumentException | CertificateException expected) {
        }
        // A session whose every method throws SSLPeerUnverifiedException; both verifiers return
        // false instead of passing the exception on.
        SSLSession unverified = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SSLSession.class},
            (proxy, method, args) -> { throw new SSLPeerUnverifiedException("no certificates"); });
        assertFalse(new AllowAllHostnameVerifier().verify("example.com", unverified));
        assertFalse(AppHostnameVerifier.INSTANCE.verify("example.com", unverified));
    }
}
