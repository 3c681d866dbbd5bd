/*
 * Bound Android service that keeps one printer connection per caller-chosen port id, over TCP or
 * Bluetooth SPP, and exposes open, close, send and status query through an AIDL binder. openPort
 * validates on the caller's thread and then connects on a new thread, so its SUCCESS only means
 * the attempt started; the outcome arrives later as a status broadcast. sendEscCommand and
 * queryPrinterStatus look up the connection in the shared ports map and lock on it, so a status
 * exchange never interleaves with print data. A write or read failure, other than a status-query
 * timeout, drops and closes the port and broadcasts DISCONNECTED.
 */
package com.cyrabex.qfprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.Common;
import com.cyrabex.qfprinter.io.PortParameters;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 打印服务：按端口 id 管理与打印机的连接（以太网 TCP、蓝牙 SPP），发送 ESC 指令、查询状态。
 * 连接状态用广播 "action.connect.status" 通知，extra "printer.id" 为端口 id，
 * "connect.status"：2 连接中，3 已连接，6 连接失败，7 断开，8 关闭端口失败。
 */
public class QfPrinterService extends Service {

    private static final String TAG = "QfPrinterService";

    /**
     * Broadcasts sent under this action are restricted to this app's own package by sendStatus.
     */
    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    public static final String EXTRA_PRINTER_ID = "printer.id";
    public static final String EXTRA_CONNECT_STATUS = "connect.status";

    /**
     * These values travel in EXTRA_CONNECT_STATUS.
     */
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_FAILED = 6;
    public static final int STATE_DISCONNECTED = 7;
    public static final int STATE_CLOSE_FAILED = 8;

    /**
     * In milliseconds; it bounds only the TCP connect, since connectBluetooth passes no timeout to
     * its connect.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * The standard Serial Port Profile UUID, used for the RFCOMM connection.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Holds only ports whose connect succeeded. It is a concurrent map because connect threads,
     * binder threads and onDestroy all touch it.
     */
    private final Map<Integer, PortConnection> ports = new ConcurrentHashMap<>();

    /**
     * Forwards each AIDL call to the private method of the same name; binder calls can arrive on
     * several threads at once.
     */
    private final PrinterService.Stub binder = new PrinterService.Stub() {
        @Override
        public int openPort(int portId, int portType, String address, int port) {
            return QfPrinterService.this.openPort(portId, portType, address, port);
        }

        @Override
        public void closePort(int portId) {
            QfPrinterService.this.closePort(portId);
        }

        @Override
        public int sendEscCommand(int portId, String base64Command) {
            return QfPrinterService.this.sendEscCommand(portId, base64Command);
        }

        @Override
        public int queryPrinterStatus(int portId, int timeout) {
            return QfPrinterService.this.queryPrinterStatus(portId, timeout);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // closePort removes entries during this loop; a ConcurrentHashMap key set tolerates that,
        // so every open port is closed and announced.
        for (Integer portId : ports.keySet()) {
            closePort(portId);
        }
        super.onDestroy();
    }

    /**
     * Returns an ERROR_CODE ordinal; for example, a port id already connected gives
     * DEVICE_ALREADY_OPEN (4) before any other check runs.
     */
    private int openPort(final int portId, final int portType, final String address, final int port) {
        // A port that is still connecting is not in the map yet, so this check only catches ids
        // whose connect has finished.
        if (ports.containsKey(portId)) {
            return Common.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
        }
        // A null or empty address is rejected for both types; for ethernet this field carries the
        // IP address or host name.
        if (TextUtils.isEmpty(address)) {
            return Common.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
        }
        if (portType == PortParameters.BLUETOOTH) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return Common.ERROR_CODE.BLUETOOTH_IS_NOT_SUPPORT.ordinal();
            }
            if (!adapter.isEnabled()) {
                return Common.ERROR_CODE.OPEN_BLUETOOTH.ordinal();
            }
            // Accepts only the colon-separated uppercase form, such as 00:11:22:AA:BB:CC.
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                return Common.ERROR_CODE.INVALID_BLUETOOTH_ADDRESS.ordinal();
            }
        } else if (portType == PortParameters.ETHERNET) {
            // Only the port number is checked here; the host is resolved during the connect, and a
            // bad host shows up as STATE_FAILED.
            if (port <= 0) {
                return Common.ERROR_CODE.INVALID_IP_ADDRESS.ordinal();
            }
        } else {
            // Reached by USB and by any unknown type code.
            return Common.ERROR_CODE.INVALID_PORT_TYPE.ordinal();
        }

        // Sent before the thread starts, so listeners see CONNECTING ahead of CONNECTED or FAILED.
        sendStatus(portId, STATE_CONNECTING);
        // Connecting blocks, so it runs off the caller's thread; the port id in the thread name
        // helps when reading thread dumps.
        new Thread(() -> {
            try {
                PortConnection connection = portType == PortParameters.ETHERNET
                        ? connectEthernet(address, port) : connectBluetooth(address);
                // The port becomes visible to send, query and close only at this point.
                ports.put(portId, connection);
                sendStatus(portId, STATE_CONNECTED);
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "open port " + portId + " failed: " + e);
                sendStatus(portId, STATE_FAILED);
            }
        }, "printer-connect-" + portId).start();
        return Common.ERROR_CODE.SUCCESS.ordinal();
    }

    /**
     * Connects with CONNECT_TIMEOUT and maps setReadTimeout to SO_TIMEOUT, so a blocked read
     * throws SocketTimeoutException.
     */
    private PortConnection connectEthernet(String ip, int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
        return new PortConnection(socket, socket.getInputStream(), socket.getOutputStream()) {
            @Override
            void setReadTimeout(int timeout) throws IOException {
                socket.setSoTimeout(timeout);
            }
        };
    }

    private PortConnection connectBluetooth(String address) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Discovery is cancelled first because an ongoing scan slows down RFCOMM connects.
        adapter.cancelDiscovery();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        socket.connect();
        final InputStream in = socket.getInputStream();
        return new PortConnection(socket, in, socket.getOutputStream()) {
            // 0 means no limit, and read() then blocks in in.read().
            private int readTimeout;

            @Override
            void setReadTimeout(int timeout) {
                readTimeout = timeout;
            }

            // Polls available() every 10 ms until data arrives or the deadline passes; for
            // example, a 500 ms timeout allows about 50 polls before SocketTimeoutException is
            // thrown.
            @Override
            int read() throws IOException {
                long deadline = System.currentTimeMillis() + readTimeout;
                while (readTimeout > 0 && in.available() <= 0) {
                    if (System.currentTimeMillis() >= deadline) {
                        throw new SocketTimeoutException("printer did not answer");
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag before reporting the wait as a timeout.
                        Thread.currentThread().interrupt();
                        throw new SocketTimeoutException("interrupted");
                    }
                }
                return in.read();
            }
        };
    }

    private void closePort(int portId) {
        // Removing first means a concurrent send sees PORT_IS_NOT_OPEN instead of writing to a
        // closing stream; an unknown id returns without any broadcast.
        PortConnection connection = ports.remove(portId);
        if (connection == null) {
            return;
        }
        try {
            connection.close();
            sendStatus(portId, STATE_DISCONNECTED);
        } catch (IOException e) {
            sendStatus(portId, STATE_CLOSE_FAILED);
        }
    }

    /**
     * Returns an ERROR_CODE ordinal; the command arrives as Base64 text and is decoded with
     * DEFAULT flags into the raw bytes that get written.
     */
    private int sendEscCommand(int portId, String base64Command) {
        PortConnection connection = ports.get(portId);
        if (connection == null) {
            return Common.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
        }
        try {
            // Malformed Base64 throws IllegalArgumentException, which is reported as FAILED and
            // leaves the connection untouched.
            byte[] bytes = Base64.decode(base64Command, Base64.DEFAULT);
            // Uses the same lock as queryPrinterStatus, so print bytes never fall between a status
            // request and its reply.
            synchronized (connection) {
                connection.out.write(bytes);
                connection.out.flush();
            }
            return Common.ERROR_CODE.SUCCESS.ordinal();
        } catch (IllegalArgumentException e) {
            return Common.ERROR_CODE.FAILED.ordinal();
        } catch (IOException e) {
            // A failed write or flush means the link is gone, so the port is dropped and
            // DISCONNECTED is broadcast.
            onDisconnected(portId);
            return Common.ERROR_CODE.PORT_IS_DISCONNECT.ordinal();
        }
    }

    /**
     * 发送 DLE EOT 4（纸张状态）和 DLE EOT 2（脱机原因），按回应判断缺纸、开盖
     */
    private int queryPrinterStatus(int portId, int timeout) {
        // Returns its own codes rather than ERROR_CODE: 0 ready, 1 port not open or lost, 2 for
        // the paper bits, 4 for the offline bit, and 16 when no reply arrives in time.
        PortConnection connection = ports.get(portId);
        if (connection == null) {
            return 1;
        }
        try {
            synchronized (connection) {
                // Set on every call because an earlier query may have used a different value; a
                // timeout of 0 waits without limit on both transports.
                connection.setReadTimeout(timeout);
                int paper = request(connection, 4);
                // Tests bits 5 and 6 of the paper reply; for example, 0x72 & 0x60 is non-zero, so
                // the method returns 2 without sending the second request.
                if ((paper & 0x60) != 0) {
                    return 2;
                }
                int offline = request(connection, 2);
                // Tests bit 2 of the offline-cause reply; for example, 0x16 has 0x04 set, so the
                // method returns 4.
                if ((offline & 0x04) != 0) {
                    return 4;
                }
                return 0;
            }
        } catch (SocketTimeoutException e) {
            return 16;
        } catch (IOException e) {
            onDisconnected(portId);
            return 1;
        }
    }

    /**
     * Sends DLE EOT n and reads a single reply byte; the caller must hold the connection lock so
     * that the byte read answers this request.
     */
    private static int request(PortConnection connection, int n) throws IOException {
        connection.out.write(new byte[]{0x10, 0x04, (byte) n});
        connection.out.flush();
        int b = connection.read();
        // -1 marks end of stream and is treated as a lost link, so the caller drops the port.
        if (b < 0) {
            throw new IOException("printer closed the connection");
        }
        return b;
    }

    /**
     * Shared by the send and query failure paths. Close errors are ignored because the port is
     * already out of the map, and DISCONNECTED is broadcast even if another thread removed the
     * entry first.
     */
    private void onDisconnected(int portId) {
        PortConnection connection = ports.remove(portId);
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
        sendStatus(portId, STATE_DISCONNECTED);
    }

    private void sendStatus(int portId, int status) {
        Intent intent = new Intent(ACTION_CONNECT_STATUS);
        // Restricting the broadcast to this package keeps the status inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_PRINTER_ID, portId);
        intent.putExtra(EXTRA_CONNECT_STATUS, status);
        sendBroadcast(intent);
    }

    /**
     * Common shape for both transports: closing goes through the socket, and subclasses override
     * setReadTimeout and read to get a bounded wait.
     */
    private static class PortConnection {
        final Closeable closeable;
        final InputStream in;
        final OutputStream out;

        PortConnection(Closeable closeable, InputStream in, OutputStream out) {
            this.closeable = closeable;
            this.in = in;
            this.out = out;
        }

        /**
         * 读取应答的超时；默认不设超时，一直等待
         */
        void setReadTimeout(int timeout) throws IOException {
        }

        /**
         * Returns the next byte as 0–255, or -1 at end of stream.
         */
        int read() throws IOException {
            return in.read();
        }

        void close() throws IOException {
            closeable.close();
        }
    }
}
