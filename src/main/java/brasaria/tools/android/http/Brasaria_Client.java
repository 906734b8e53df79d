/*
 * One HTTP request: set its URL, method, body, headers and timeout, then call it for the body or
 * for a file holding the body.
 */
package brasaria.tools.android.http;

import java.io.IOException;

public interface Brasaria_Client {

	void update(String url);

	void SetGet();

	void setPostValue(byte[] body);

	void setHeader(String name, String value);

	/**
	 * Connect and read timeout in milliseconds.
	 */
	void SetTimeOut(int timeout);

	/**
	 * Sends the request and returns the whole body; an unknown host, a timeout or an HTTP error
	 * status throws the IOException that java.net gives for it.
	 */
	byte[] call() throws IOException;

	/**
	 * Sends the request and writes the body to localPath.
	 */
	void call(String localPath) throws IOException;

	void isClose();
}
