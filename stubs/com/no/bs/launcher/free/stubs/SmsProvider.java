package com.no.bs.launcher.free.stubs;

/**
 * Stand-in for the phone's SMS provider (authority "sms"): the inbox of content://sms/inbox.
 */
public class SmsProvider extends TableProvider {

    public SmsProvider() {
        super("inbox", "_id INTEGER PRIMARY KEY, address TEXT, body TEXT, thread_id INTEGER");
    }
}
