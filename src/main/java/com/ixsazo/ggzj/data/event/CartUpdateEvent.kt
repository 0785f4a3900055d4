/*
 * Carries no data; subscribers react to the event type alone.
 */
package com.ixsazo.ggzj.data.event

class CartUpdateEvent
