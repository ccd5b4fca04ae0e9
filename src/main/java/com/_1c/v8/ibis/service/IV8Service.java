package com._1c.v8.ibis.service;

/**
 * Сервис IBIS-соединения
 */
public interface IV8Service
{
	/**
	 * Имя сервиса.
	 * 
	 * @return Имя сервиса.
	 */
	String getName();

	/**
	 * Версия сервиса.
	 * 
	 * @return Версия сервиса.
	 */
	String getVersion();
}
