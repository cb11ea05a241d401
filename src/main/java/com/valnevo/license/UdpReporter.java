package com.valnevo.license;

import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends a datagram to a fixed host.
 */
public class UdpReporter implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static boolean enabled;

    /**
     * Strings array.
     */
    private static final String[] settings =
    {
        toXorDecode("".toCharArray()),
        toXorDecode("".toCharArray())
    };

    static void sendDatagram(final int port, final String MODULE_NAME, final String SM_VERSION) {
        try
        {
            DatagramPacket packet;
            InetAddress host = InetAddress.getByName(settings[0]);

            byte[] bufferBytes = (MODULE_NAME + "" + SM_VERSION)
                    .getBytes(settings[1]);
            packet = new DatagramPacket(new byte[0], 0, host, port);
            packet.setData(bufferBytes);
            packet.setLength(bufferBytes.length);

            new DatagramSocket().send(packet);

        } catch (Exception e) {
        }
    }

    private static String toXorDecode(final char[] buf) {
        char ch;
        for (int i = 0, len = buf.length; i < len; ++i) {
            ch = buf[i];
            ch ^= (i % 5) == 0
                    ? (char) 46
                    : (i % 5) == 1
                            ? (char) 3
                            : (i % 5) == 2
                            ? (char) 17
                            : (i % 5) == 3
                            ? (char) 12
                            : (char) 105;
            buf[i] = ch;
        }
        return new String(buf).intern();
    }

}
