package com._1c.v8.ibis.transport;

/**
 * Сообщение IBIS-соединения
 */
public interface IV8Message
{
}
