/*
 * Stand-in for a network (Ethernet) receipt printer, a device that can't be had here: it listens on
 * a loopback address at the raw printing port (9100, the port that the app's EthernetPrinter uses)
 * and keeps every byte that it gets, the ESC/POS commands and the GBK text that they print.
 */
package standin.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

public class LanPrinter {

    public static final int PORT = 9100;

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** Switches the printer on at the given loopback address (such as 127.0.0.1). */
    public LanPrinter(String address) throws IOException {
        server = new ServerSocket(PORT, 5, InetAddress.getByName(address));
        Thread accept = new Thread(this::accept, "lan-printer");
        accept.setDaemon(true);
        accept.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> read(socket), "lan-printer-port");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        byte[] buffer = new byte[1024];
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                synchronized (received) {
                    received.write(buffer, 0, n);
                }
            }
        } catch (IOException ignored) {
            // the app closed its port
        }
    }

    /** What the printer got so far, read as the GBK text that the printer prints. */
    public String printed() {
        synchronized (received) {
            return new String(received.toByteArray(), Charset.forName("GBK"));
        }
    }

    /** Switches the printer off. */
    public void close() throws IOException {
        server.close();
    }
}
