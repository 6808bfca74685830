/*
 * Walks the network interfaces in system order and returns the first IPv4 address of an interface
 * that is up and not loopback. Any exception is printed, and an empty string is returned.
 */
package com.velrario.linggan.sdk.d;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络连接工具：本机 IP。
 */
public class i {

	public i() {
	}

	/**
	 * 本机第一个非回环的 IPv4 地址，没有时返回空串
	 */
	public static String a() {
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
			while (nis != null && nis.hasMoreElements()) {
				NetworkInterface ni = nis.nextElement();
				if (!ni.isUp() || ni.isLoopback()) {
					continue;
				}
				Enumeration<InetAddress> addresses = ni.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					// IPv6 addresses are skipped, so a device with only IPv6 addresses gets the
					// empty string.
					if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
