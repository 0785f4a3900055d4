/*
 * Holds no fields; receivers act on the event's type alone.
 */
package com.ixsazo.ggzj.data.event

class HomeLiveEvent
