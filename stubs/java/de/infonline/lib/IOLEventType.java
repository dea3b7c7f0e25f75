// Stand-in for INFOnline's IOLEventType: the event type the code logs.
package de.infonline.lib;

public enum IOLEventType {
    ViewAppeared
}
