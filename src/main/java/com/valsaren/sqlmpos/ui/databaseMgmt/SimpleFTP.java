package com.valsaren.sqlmpos.ui.databaseMgmt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.StringTokenizer;

/**
 * SimpleFTP is a very simple class that connects to an FTP server to do a file transfer.
 * It essentially opens a socket, gives the user/pass, and transfers a single file.
 */
public class SimpleFTP {
    /**
     * When true, each command and reply is echoed to standard output with a "> " or "< " prefix.
     */
    private static boolean DEBUG = false; // debug mode?

    //connection things
    private Socket socket=null;
    private BufferedReader reader=null;
    private BufferedWriter writer=null;


    /**
     * Connects to the FTP server (anonymous account) and logs in.
     * @throws IOException if anything goes wrong
     */
    public synchronized void connect(String hostname) throws IOException {
        // Port 21 with the anonymous login.
        connect(hostname, 21);
    }

    /**
     * Connects to the FTP server (anonymous account) and logs in.
     * @param port what port to connect to
     * @throws IOException if anything goes wrong
     */
    public synchronized void connect(String hostname, int port) throws IOException {
        connect(hostname, port, "anonymous", "anonymous");
    }

    /**
     * Connects to the FTP server and logs in.
     * @param port what port to connect to
     * @param user the user to log in as
     * @param pass the password
     * @throws IOException if anything goes wrong
     */
    public synchronized void connect(String hostname, int port, String user, String pass) throws IOException {
        // One control connection per instance. Connecting again needs disconnect() first, which
        // clears socket.
        if (socket != null) {
            throw new IOException("SimpleFTP is already connected. Disconnect first.");
        }
        Socket newSocket = new Socket(hostname, port);
        socket = newSocket;
        try {
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            // Login must go in this order: a 220 greeting, USER answered by 331, then PASS answered by
            // 230. Any other reply code aborts with an IOException.
            String response = readLine();
            if (!response.startsWith("220 ")) {
                throw new IOException("SimpleFTP received an unknown response when connecting to the FTP server: "+response);
            }
            sendLine("USER "+user);
            response = readLine();
            if (!response.startsWith("331 ")) {
                throw new IOException("SimpleFTP received an unknown response after sending the user: "+response);
            }
            sendLine("PASS "+pass);
            response = readLine();
            if (!response.startsWith("230 ")) {
                throw new IOException("SimpleFTP was unable to log in with the supplied password: "+response);
            }
        } catch (IOException e) {
            socket = null;
            newSocket.close();
            throw e;
        }
    }

    /** Disconnects from the FTP server (sends QUIT) */
    public synchronized void disconnect() throws IOException {
        // socket is cleared even if sending QUIT fails, so connect() can be called again. The
        // reply to QUIT is not read.
        Socket s = socket;
        try {
            sendLine("QUIT");
        } finally {
            socket = null;
            if (s != null) s.close();
        }
    }

    /**
     * Returns the working directory of the FTP server it is connected to.
     * @return the working directory, null if it did not work
     * @throws IOException when network error occurs
     */
    public synchronized String pwd() throws IOException {
        String dir=null;
        sendLine("PWD");
        String response = readLine();
        // Takes the text between the first two double quotes. For example, 257 "/backups" is
        // current gives /backups. Any other code, or fewer than two quotes, returns null.
        if (response.startsWith("257 ")) {
            int firstQuote = response.indexOf('\"');
            int secondQuote = response.indexOf('\"', firstQuote+1);
            if (secondQuote > 0) {
                dir = response.substring(firstQuote+1, secondQuote);
            }
        }
        return dir;
    }

    /**
     * Changes the working directory.  Can change through a series of directories, one path
     * segment at a time (eg f1/f2); missing folders are created.
     * @param path where to move to
     * @return true if successful, false if something went wrong
     * @throws IOException when network error occurs
     */
    public synchronized boolean cwd(String path) throws IOException {
        // Moves one segment at a time, and each CWD is relative to the previous one. Empty
        // segments from leading, trailing or doubled slashes are skipped, so "/a//b/" sends CWD a,
        // then CWD b.
        String[] allPaths = path.split("/");
        StringBuilder cumPath = new StringBuilder();

        for (String dir : allPaths) {
            if (!dir.isEmpty()) {
                if (cumPath.length() > 0) cumPath.append("/");
                cumPath.append(dir);

                sendLine("CWD "+dir);
                String response = readLine();
                // A 550 reply means the folder is missing. It is created with MKD (257 or 250
                // accepted) and CWD is retried once. On any other failure the method returns
                // false, and the server stays in the last segment that worked.
                if (response.startsWith("550 ")) { // can't cwd to nonexistent dirs
                    // so, make it and try again
                    sendLine("MKD "+dir);
                    response = readLine();
                    if(response.startsWith("257 ")||response.startsWith("250 ")) { // worked
                        sendLine("CWD "+dir);
                        response = readLine();
                        if (!response.startsWith("250 ")) return false;
                    } else {
                        return false;
                    }
                } else if (!response.startsWith("250 ")) {
                    return false;
                }
            }
        }
        return true; // we're where we want to be
    }

    /**
     * Uploads a file to the FTP server.  Note that this command requires multiple connections.
     * @param file The file we want to upload
     * @return true if uploaded with no errors, false otherwise
     * @throws IOException if it couldn't connect for some reason
     */
    public synchronized boolean stor(File file) throws IOException {
        // Directories are rejected before any stream is opened.
        if (file.isDirectory()) {
            throw new IOException("SimpleFTP cannot upload a directory.");
        }

        String filename = file.getName();

        FileInputStream in = new FileInputStream(file);
        try {
            return stor(in, filename);
        } finally {
            in.close();
        }
    }

    /**
     * Uploads a file to the FTP server.  Note that this command requires multiple connections.
     * The InputStream is closed at the end of the transmission, and this is stream independent.
     * @param inputStream the stream to upload
     * @param filename the filename to store the stream as
     * @return true if uploaded with no errors, false otherwise
     * @throws IOException if it couldn't connect for some reason
     */
    public synchronized boolean stor(InputStream inputStream, String filename) throws IOException {
        inputStream = new BufferedInputStream(inputStream);

        // Passive mode: the server names a data port and the client connects to it. Each upload
        // asks again.
        sendLine("PASV");
        String pasvResponse = readLine();
        if (!pasvResponse.startsWith("227 ")) {
            throw new IOException("SimpleFTP could not request passive mode: "+pasvResponse);
        }

        String ip = null;
        int port = -1;
        int opening = pasvResponse.indexOf('(');
        int closing = pasvResponse.indexOf(')', opening + 1);
        if (closing > 0) {
            String dataLink = pasvResponse.substring(opening + 1, closing);
            StringTokenizer tokenizer = new StringTokenizer(dataLink, ",");
            try {
                ip = tokenizer.nextToken() + "." + tokenizer.nextToken() + "." +
                        tokenizer.nextToken() + "." + tokenizer.nextToken();
                port = Integer.parseInt(tokenizer.nextToken()) * 256 +
                    Integer.parseInt(tokenizer.nextToken());
            } catch (Exception e) {
                throw new IOException("SimpleFTP received bad data link information: " + pasvResponse);
            }
        }

        // STOR is sent and the data socket connected before the 150 reply is read.
        sendLine("STOR " + filename);

        Socket dataSocket = new Socket(ip, port);

        String response = readLine();
        if (!response.startsWith("150 ")) {
            dataSocket.close();
            throw new IOException("SimpleFTP was not allowed to send the file: "+response);
        }

        int bytesRead;
        byte[] buf = new byte[4096];
        BufferedOutputStream os = new BufferedOutputStream(dataSocket.getOutputStream());
        while ((bytesRead = inputStream.read(buf)) != -1) {
            os.write(buf, 0, bytesRead);
        }

        // Closing the data stream marks end of file for the server. The 226 reply only follows
        // that, so the close must come before the final readLine.
        os.flush();
        os.close();
        inputStream.close();

        String line = readLine();
        // Any code other than 226 returns false rather than throwing.
        return line.startsWith("226 ");
    }

    /**
     * Sets the file type to Binary (TYPE I)
     * @return true if successful
     * @throws IOException if something went wrong
     */
    public synchronized boolean bin() throws IOException {
        // Binary mode sends bytes unchanged. ASCII mode lets line endings be converted, which
        // would alter non-text files.
        sendLine("TYPE I");
        String response = readLine();
        return (response.startsWith("200 "));
    }

    /**
     * Sets the file type to ASCII (TYPE A)
     * @return true if successful
     * @throws IOException if something went wrong
     */
    public synchronized boolean ascii() throws IOException {
        sendLine("TYPE A");
        String response = readLine();
        return (response.startsWith("200 "));
    }

    /**
     * Sends a string to the server
     * @param line what string to send (\r\n is appended to this string)
     * @throws IOException if there is a network error
     */
    private void sendLine(String line) throws IOException {
        // Every command needs an open connection. A failed write clears socket, so later calls
        // fail with "not connected" and connect() may be tried again.
        if (socket == null) {
            throw new IOException("SimpleFTP is not connected.");
        }
        try {
            writer.write(line + "\r\n");
            writer.flush();
            if (DEBUG) {
                System.out.println("> " + line);
            }
        } catch (IOException e) {
            socket = null;
            throw e;
        }
    }

    /**
     * Reads a string from the server
     * @throws IOException if there is a network error
     */
    private String readLine() throws IOException {
        // Only one line is read per reply, so every reply-code check sees just the first line of a
        // multi-line reply.
        String line = reader.readLine();
        if (DEBUG) {
            System.out.println("< " + line);
        }
        return line;
    }
}
