/*
 * Wraps another SSLSocketFactory so that every socket it creates is limited to TLSv1.1 and
 * TLSv1.2. Each createSocket overload delegates to the wrapped factory and passes the result
 * through enableTls12. Cipher suite queries are answered by the delegate unchanged.
 */
package com.cyrabex.essential.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * This array is shared by all instances and handed to setEnabledProtocols, so any version not
     * listed is turned off, including ones the delegate enables by default.
     */
    private static final String[] tlsVersions = new String[] {"TLSv1.1", "TLSv1.2"};

    /**
     * The delegate does the real socket creation and is kept exactly as given to the constructor.
     */
    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an existing socket s, and autoClose decides whether
        // closing the SSL socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
            int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTls12(Socket socket) {
        // Non-SSL sockets pass through untouched. For SSL sockets, a listed version the platform
        // does not support makes setEnabledProtocols throw IllegalArgumentException.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(tlsVersions);
        }
        return socket;
    }
}
