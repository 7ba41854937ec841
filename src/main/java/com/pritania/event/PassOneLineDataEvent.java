package com.pritania.event;

/** Closes the level select screen (SelectLevelActivity subscribes to it). */
public class PassOneLineDataEvent {
}
