/*
 * An empty class whose type alone carries the signal, since instances hold no data.
 */
package com.ixsazo.ggzj.data.event

class CreateVrInfoEvent
