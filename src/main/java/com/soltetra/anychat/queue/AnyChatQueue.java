/*
 * Wraps a native object-control API in a shared instance that drives a service-queue workflow: set
 * options, list areas, enter an area, enter a queue, then cancel the queue and leave the area.
 * Each request stores its listener and calls AnyChatCoreSDK.ObjectControl. A nonzero immediate
 * result goes straight to that listener with null data; on zero, the outcome arrives later through
 * OnAnyChatObjectEvent, which reads object values, builds JSON, and calls the stored listener,
 * clearing most of them once used. queueId_in and areaId_in remember the last queue and area
 * requested, and later calls act on them. Registered change listeners receive area, agent-state
 * and service notifications.
 */
package com.soltetra.anychat.queue;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.json.JSONArray;
import com.soltetra.anychat.util.json.JSONException;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class AnyChatQueue {
	/**
	 * Marked volatile because getInstance uses double-checked locking; without it another thread
	 * could see a reference to a not yet fully built instance.
	 */
	private static volatile AnyChatQueue main = null;

	/**
	 * CopyOnWriteArraySet lets the event handler iterate over listeners while others register or
	 * unregister, and it ignores a second registration of the same listener.
	 */
	private CopyOnWriteArraySet<AnyChatQueueChangeEvent> mQueueChangeEvent = new CopyOnWriteArraySet<AnyChatQueueChangeEvent>();
	private AnyChatQueueOpt queueOpt;
	private AnyChatSyncAreasEvent areasDone;
	private AnyChatEnterAreaEvent enterAreaDone;
	private AnyChatEnterQueueEvent enterQueueEvent;
	private AnyChatCancelQueuingEvent cancelQueuing;
	private AnyChatLeaveAreaEvent leaveAreaDone;
	/**
	 * Set by enterQueue even if the request fails; cancelQueuing, the 501 filter and service
	 * notifications use it. Zero until the first enterQueue.
	 */
	int queueId_in;
	/**
	 * Set by enterArea; leaveArea and the agent count getters act on this area rather than taking
	 * an id.
	 */
	int areaId_in;
	/**
	 * Set by initQueueOpt; object id for all agent calls and the filter for agent-state events, so
	 * initQueueOpt must run first.
	 */
	private int UserId;
	/**
	 * Filled by area events of type 1 and handed out whole on type 2; reset by each getAreas call.
	 */
	private JSONArray areasjson;
	/**
	 * Reset by enterArea and filled when the area-entered event arrives.
	 */
	private JSONArray queuejson;
	
	public static AnyChatQueue getInstance() {
		if (main == null) {
			synchronized (AnyChatQueue.class) {
				if (main == null) {
					main = new AnyChatQueue();
				}
			}
		}

		return main;
	}
	
	/**
	 * Initializes the queue options for the given user.
	 * 
	 * @param queueOpt
	 *            queue options
	 * @param dwUserId
	 *            User Id
	 * @return AnyChatQueue
	 */
	public AnyChatQueue initQueueOpt(AnyChatQueueOpt queueOpt, int dwUserId) {
		// A null option set only logs; the earlier options and user id stay in force.
		if (queueOpt == null) {
			AnyChatJournal.error("queueOpt = " + queueOpt + " | dwUserId = " + dwUserId);
			return main;
		}
		
		this.queueOpt = queueOpt;
		this.UserId = AnyChatConverterUtils.toInt(dwUserId);
		int value = 0;
		// Role 0 gives value 0; role 2 gives 18 in auto mode and 2 otherwise; any other role keeps
		// 0. Example: role 2 with isAutoMode false writes 2.
		switch (queueOpt.role) {
		case 0:
			value = 0;
			break;
		case 2:
			if (queueOpt.isAutoMode) {
				value = 18;
			} else {
				value = 2;
			}
			break;
		}
		AnyChatCoreSDK.SetSDKOptionInt(200,
				value);
		AnyChatCoreSDK.ObjectSetIntValue(8, this.UserId,
				9, queueOpt.priority);
		// Both branches write property 10 of this user: a null attribute_json writes an integer,
		// queueType in auto mode or -1 otherwise, and a non-null one writes the string instead.
		if (queueOpt.attribute_json == null) {
			int _queueType = -1;
			if (queueOpt.isAutoMode) {
				_queueType = queueOpt.queueType;
			}
			AnyChatCoreSDK.ObjectSetIntValue(8, this.UserId,
					10, _queueType);
		} else {
			AnyChatCoreSDK.ObjectSetStringValue(8,
					this.UserId, 10, queueOpt.attribute_json);
		}
		// Returns the shared instance so calls can be chained after getInstance.
		return main;
	}

	/**
	 * Removes a queue change listener.
	 * @param queueChangeEvent
	 */
	public void unregisterQueueChangeEvent(AnyChatQueueChangeEvent queueChangeEvent) {
		if (queueChangeEvent == null) {
			AnyChatJournal.error("queueChangeEvent = " + queueChangeEvent);
			return;
		}

		if (mQueueChangeEvent != null) {
			mQueueChangeEvent.remove(queueChangeEvent);
		}
	}

	public void registerQueueChangeEvent(AnyChatQueueChangeEvent queueChangeEvent) {
		if (queueChangeEvent == null) {
			AnyChatJournal.error("queueChangeEvent = " + queueChangeEvent);
			return;
		}

		if (mQueueChangeEvent != null) {
			mQueueChangeEvent.add(queueChangeEvent);
		}
	}
	
	/**
	 * Requests the list of service areas; the result arrives through the listener.
	 * @param syncAreasDone  listener for the result
	 */
	public void getAreas(AnyChatSyncAreasEvent syncAreasDone) {
		if (syncAreasDone == null) {
			AnyChatJournal.error("SyncAreasDone = "+ syncAreasDone);
			return;
		}
		// The stored listener and a fresh array come first, so area events arriving after the call
		// fill a clean list rather than adding to an earlier sync.
		this.areasDone = syncAreasDone;
		this.areasjson =  new JSONArray();
		int result = AnyChatCoreSDK.ObjectControl(
		           4,
		           -1,
		           3,
		           this.UserId, 0, 0, 0, "");
		// Only a nonzero code is reported here, with null data; zero means the list will come
		// through area events 1 and 2.
		if (areasDone != null && result != 0) {
			areasDone.onSyncAreasDone(new AnyChatResult(
					result), null);
		}
	}

	/**
	 * Enters the given service area and collects its queue information.
	 * @param areaId  area id
	 * @param enterAreaDone listener for the result
	 */
	public void enterArea(String areaId,
			AnyChatEnterAreaEvent enterAreaDone) {
		if (areaId == null) {
			AnyChatJournal.error("areaId = " + areaId);
		}
		// The area id is stored before the call is made, so leaveArea and the count getters target
		// this area even if entering fails.
		this.enterAreaDone = enterAreaDone;
		this.queuejson = new JSONArray();
		this.areaId_in = AnyChatConverterUtils.toInt(areaId);
		int result = AnyChatCoreSDK.ObjectControl(
		           4,
		           this.areaId_in,
		           401,
		           0, 0, 0, 0, "");
		if (enterAreaDone != null && result != 0) {
			enterAreaDone.onEnterAreaDone(new AnyChatResult(
					result), null);
		}
	}

	/**
	 * Enters the given queue.
	 * 
	 * @param queueId   queue id
	 */
	public void enterQueue(String queueId, AnyChatEnterQueueEvent enterQueueEvent) {
		if (queueId == null) {
			AnyChatJournal.error("queueId = " + queueId);
			return;
		}
		// A null id returns before anything is stored, so the previous queue id and listener
		// remain.
		this.queueId_in = AnyChatConverterUtils.toInt(queueId);
		// This listener stays stored after the enqueue result, because position events 501 keep
		// using it until the queue-left event 505 clears it.
		this.enterQueueEvent = enterQueueEvent;
		int result = AnyChatCoreSDK.ObjectControl(
				5,
				this.queueId_in,
				501, 0, 0, 0, 0,
				"");
		if (enterQueueEvent != null && result != 0) {
			enterQueueEvent.onEnqueueDone(new AnyChatResult(
					result), null);
		}
	}

	/**
	 * Leaves the queue that was entered last.
	 * @param cancelQueuing  listener for the result
	 */
	public void cancelQueuing(AnyChatCancelQueuingEvent cancelQueuing) {
		// Acts on queueId_in, the queue from the last enterQueue call.
		this.cancelQueuing = cancelQueuing;
		int result = AnyChatCoreSDK.ObjectControl(
				5,
				this.queueId_in,
				502, 0, 0, 0, 0,
				"");
		if (cancelQueuing != null && result != 0) {
			cancelQueuing.onCancelQueuingDone(new AnyChatResult(
					result), null);
		}
	}

	/**
	 * Leaves the area that was entered last.
	 * @param leaveAreaDone  listener for the result
	 */
	public void leaveArea(AnyChatLeaveAreaEvent leaveAreaDone) {
		// Acts on areaId_in, the area from the last enterArea call.
		this.leaveAreaDone = leaveAreaDone;
		int result = AnyChatCoreSDK.ObjectControl(
		           4,
		           this.areaId_in,
		           402, 0, 0, 0, 0,
		           "");
		if (leaveAreaDone != null && result != 0) {
			leaveAreaDone.onLeaveAreaDone(new AnyChatResult(
					result), null);
		}
	}

	/**
	 * Controls the agent's service state.
	 * @param code  requested service state
	 * @param serviceCtrl listener for the result
	 */
	public void agentServiceCtrl(AnyChatQueueOpt.AnyChatAgentServiceCtrlCode code, AnyChatServiceCtrlEvent serviceCtrl) {
		// Starts at -1, so a code with no matching case is reported to the listener as failure -1.
		int result = -1;
		switch (code) {
		case BRAC_AGENT_SERVICE_WAITTING:
			// Waiting is sent as command 601 with argument 1 in auto mode, but as command 602
			// otherwise; pausing uses 601 with argument 3.
			if (this.queueOpt.isAutoMode) {
				result = AnyChatCoreSDK.ObjectControl(
						6, this.UserId,
						601, 1, 0, 0, 0, "");
			} else {
				result = AnyChatCoreSDK.ObjectControl(
						6, this.UserId,
						602, 0, 0, 0, 0, "");
			}
			break;
		case BRAC_AGENT_SERVICE_FINISHSERVICE:
			result = AnyChatCoreSDK.ObjectControl(
					6, this.UserId,
					604, 0, 0, 0, 0, "");
			break;
		case BRAC_AGENT_SERVICE_PAUSED:
			result = AnyChatCoreSDK.ObjectControl(
					6, this.UserId,
					601, 3, 0, 0, 0, "");
			break;
		case BRAC_AGENT_SERVICE_FINISHSERVICE_TIMEOUT:
			result = AnyChatCoreSDK.ObjectControl(
					6, this.UserId,
					604, 100105, 0, 0, 0, "");
			break;
		}

		// Unlike the other requests, the listener is always answered here synchronously: with the
		// nonzero code, or with 0 on success; no later event completes it.
		if (result != 0 && serviceCtrl != null) {
			serviceCtrl
					.onServiceCtrlDone(new AnyChatResult(result), null);
		} else if (serviceCtrl != null) {
			serviceCtrl.onServiceCtrlDone(new AnyChatResult(0), null);
		}
	}

	/**
	 * Returns the agent's service information.
	 * @return  serviceBeginTime, serviceUserCount and serviceTotalTime
	 */
	public JSONObject getAgentStatus() {
		// Reads three values of this agent's user object; the event handler calls this once per
		// listener on each agent-state change.
		JSONObject object = new JSONObject();
		int serviceBeginTime = AnyChatCoreSDK
				.ObjectGetIntValue(6,
						this.UserId, 603);
		int serviceCount = AnyChatCoreSDK
				.ObjectGetIntValue(6,
						this.UserId, 605);
		int serviceTotalTime = AnyChatCoreSDK
				.ObjectGetIntValue(6,
						this.UserId, 604);
		object.put("serviceBeginTime", serviceBeginTime);
		object.put("serviceUserCount", serviceCount);
		object.put("serviceTotalTime", serviceTotalTime);
		return object;
	}

	/**
	 * Returns the number of agents in the current area.
	 * @return count
	 */
	public int getAgentCount() {
		// Reads the same area property that the area-entered event reports as agentcount.
		int nLen = AnyChatCoreSDK.ObjectGetIntValue(
				4,
				this.areaId_in, 401);
		return nLen;
	}

	/**
	 * Returns the number of idle agents in the current area.
	 * @return count
	 */
	public int getIdleAgentCount() {
		int nLen = AnyChatCoreSDK.ObjectGetIntValue(
				4,
				this.areaId_in, 406);
		return nLen;
	}

	/**
	 * Returns agent information of the given area as a string.
	 * @param info_id area id
	 * @return
	 */
	public String getAgentCountArea(int info_id) {
		// Takes an explicit area id instead of areaId_in, so it works for areas not entered.
		String areainfo = AnyChatCoreSDK.ObjectGetStringValue(
				4,
				info_id, 407);
		return areainfo;
	}

	/**
	 * Returns the number of users waiting in the given queue.
	 * @return count
	 */
	public int getQueueLength(String info_idstr) {
		// A null id returns 0, the same value as an empty queue.
		if (info_idstr == null) {
			AnyChatJournal.error("queueId = " + info_idstr);
			return 0;
		}
		int info_id = AnyChatConverterUtils.toInt(info_idstr);
		int comnumber = AnyChatCoreSDK.ObjectGetIntValue(
				5,
				info_id,
				504);
		return comnumber;
	}

	/**
	 * Returns the waiting time of the given queue.
	 * @return time
	 */
	public int getQueueTime(String info_idstr) {
		// A null id returns 0, the same value as a zero wait.
		if (info_idstr == null) {
			AnyChatJournal.error("queueId = " + info_idstr);
			return 0;
		}
		int info_id = AnyChatConverterUtils.toInt(info_idstr);
		int getQueueTotalTime = AnyChatCoreSDK.ObjectGetIntValue(
				5,
				info_id,
				508);
		return getQueueTotalTime;
	}

	/**
	 * Dispatches on dwEventType alone; dwObjectType is never checked and unlisted event types are
	 * ignored.
	 */
	public void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId,
			int dwEventType, int dwParam1, int dwParam2, int dwParam3, int dwParam4, String strParam) {
		switch (dwEventType) {
		case 1: {
				// an area was reported
				String name = AnyChatCoreSDK.ObjectGetStringValue(
						4,
						dwObjectId, 8);
				String desc = AnyChatCoreSDK.ObjectGetStringValue(
						4,
						dwObjectId, 11);
				JSONObject object;
				try {
					object = new JSONObject();
					object.put("id", dwObjectId + "");
					object.put("name", name);
					object.put("desc", desc);
					// Before the first getAreas the array is null and reported areas are dropped.
					if (this.areasjson != null) {
						this.areasjson.put(object);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case 2: {
				// area list complete
				if (this.areasDone != null && this.areasDone != null) {
					JSONObject areas = new JSONObject();
					try {
						areas.put("areas", areasjson);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					areasDone.onSyncAreasDone(new AnyChatResult(0), areas);
					AnyChatJournal.info("onSyncAreasDone = " + areas);
					areasDone = null;
				}
			}
			break;
		case 401: {
				// area entered
				if (enterAreaDone != null) {
					// Takes the ids of all objects of type 5 known at this moment and adds one
					// entry per id. Example: ids 10 and 11 give two entries in "queues", each with
					// id, name, desc and number.
					int[] queueId = AnyChatCoreSDK.ObjectGetIdList(
							5);
					for (int i = 0; i < queueId.length; i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						String name = AnyChatCoreSDK.ObjectGetStringValue(
								5,
								queueId[i], 8);
						int number = AnyChatCoreSDK.ObjectGetIntValue(
								5,
								queueId[i],
								504);
						String desc = AnyChatCoreSDK.ObjectGetStringValue(
								5,
								queueId[i], 11);
						JSONObject object;
						object = new JSONObject();
						object.put("id",queueId[i]+"");
						object.put("name", name);
						object.put("desc", desc);
						object.put("number", number);
						this.queuejson.put(object);
					}
					String areaname = AnyChatCoreSDK.ObjectGetStringValue(
							4,
							dwObjectId, 8);
					String desc = AnyChatCoreSDK.ObjectGetStringValue(
							4,
							dwObjectId, 11);
					int guestCount = AnyChatCoreSDK
							.ObjectGetIntValue(
									4,
									dwObjectId,
									402);
					int queningUserCount = AnyChatCoreSDK
							.ObjectGetIntValue(
									4,
									dwObjectId,
									403);
					int queueCount = AnyChatCoreSDK
							.ObjectGetIntValue(
									4,
									dwObjectId,
									404);
					int agentCount = AnyChatCoreSDK.ObjectGetIntValue(
							4,
							dwObjectId, 401);
					int idleAgentCount = AnyChatCoreSDK.ObjectGetIntValue(
							4,
							dwObjectId, 406);
					JSONObject object = new JSONObject();
					object.put("areaId", dwObjectId + "");
					object.put("areaName", areaname);
					object.put("areaDesc", desc);
					object.put("guestCount", guestCount);
					object.put("queningUserCount",queningUserCount);
					object.put("queueCount", queueCount);
					object.put("queues", this.queuejson);
					object.put("agentcount", agentCount);
					object.put("idleagentcount", idleAgentCount);
					// The listener is cleared after delivery, so a later area-entered event
					// without a new enterArea is ignored.
					enterAreaDone.onEnterAreaDone(new AnyChatResult(0),object);
					enterAreaDone = null;
					AnyChatJournal.info("onEnterAreaDone = " + object);
				}
			}
			break;
		case 402: {
				// area agent counts changed
				if (mQueueChangeEvent != null && mQueueChangeEvent.size() > 0) {
					 int AgentCount = AnyChatCoreSDK
							 .ObjectGetIntValue(
									 4,
									 dwObjectId,
									 401);
					 int IdleAgentCount = AnyChatCoreSDK
							 .ObjectGetIntValue(
									 4,
									 dwObjectId,
									 406);
					JSONObject status = new JSONObject();
					status.put("agentcount", AgentCount);
					status.put("idleagentcount", IdleAgentCount);
					for (AnyChatQueueChangeEvent job : mQueueChangeEvent) {
						job.onAreaChanged(status);
					}
				}
			}
			break;
		case 405: {
				// area left
				if (leaveAreaDone != null) {
				     AnyChatResult result = new AnyChatResult(0);
					 leaveAreaDone.onLeaveAreaDone(result, null);
					AnyChatJournal.info("onLeaveAreaDone = " + result.errMsg);
					this.leaveAreaDone = null;
				}
			}
			break;
		case 501: {
				// queue position changed
				if (enterQueueEvent != null && dwObjectId == this.queueId_in) {
					int nLen = AnyChatCoreSDK.ObjectGetIntValue(
							5,
							dwObjectId,
							504);
					int CurrentPos = AnyChatCoreSDK
							.ObjectGetIntValue(
									5,
									dwObjectId,
									502);
					// This progress update reports property 503 as enqueueTime, while the
					// queue-entered event reports property 508 as waitingTime.
					int CurrentWaitTime = AnyChatCoreSDK.ObjectGetIntValue(
							5,
							dwObjectId,
							503);
					JSONObject queueInfo = new JSONObject();
					queueInfo.put("userNumInQueue",nLen);
					queueInfo.put("currentPos", CurrentPos);
					queueInfo.put("enqueueTime", CurrentWaitTime);
					enterQueueEvent.onProcessChanged(
							queueInfo);
				}
			}
			break;
		case 505: {
				// queue left
				  if (cancelQueuing != null) {
					  AnyChatResult result = new AnyChatResult(0);
					  cancelQueuing.onCancelQueuingDone(result, null);
					  this.cancelQueuing = null;
					  this.enterQueueEvent = null;
					  AnyChatJournal.info("onCancelQueuingDone = " + result.errMsg);
		          }
			}
			break;
		case 502: {
				// queue entered
				if (enterQueueEvent != null) {
					int nLen = AnyChatCoreSDK.ObjectGetIntValue(
							5,
							dwObjectId,
							504);
					int CurrentPos = AnyChatCoreSDK
							.ObjectGetIntValue(
									5,
									dwObjectId,
									502);
					int CurrentWaitTime = AnyChatCoreSDK.ObjectGetIntValue(
							5,
							dwObjectId,
							508);
					JSONObject status = new JSONObject();
					status.put("userNumInQueue", nLen);
					status.put("currentPos", CurrentPos);
					status.put("waitingTime", CurrentWaitTime);
					enterQueueEvent.onEnqueueDone(
							new AnyChatResult(0, "\u540c\u6b65\u6210\u529f"),
							status);
					AnyChatJournal.info("onEnqueueDone = " + status);
				}
			}
			break;
		case 601: {
				// agent state changed
				  if (mQueueChangeEvent != null && dwObjectId == this.UserId
						  && mQueueChangeEvent.size() > 0) {
					  JSONObject status = new JSONObject();
					  status.put("state", dwParam1);
					   for (AnyChatQueueChangeEvent job : mQueueChangeEvent) {
						job.onAgentStatusChanged(status);
						job.onAgentServiceInfoNotify(getAgentStatus());
					   }
		          }
			}
			break;
		case 602: {
				// service started, seen by the agent
				if (this.queueOpt.role == 2) {
					if (mQueueChangeEvent != null && mQueueChangeEvent.size() > 0) {
					      JSONObject object = new JSONObject();
						  object.put("queueId",this.queueId_in+ "");
						  if (dwParam1 == this.UserId) {
							  object.put("customerId", dwParam2);
							  object.put("agentId", this.UserId);
						  }
					    for (AnyChatQueueChangeEvent job : mQueueChangeEvent) {
							job.onServiceNotify(object);
						}
						AnyChatJournal.info("onServiceNotify = " + object);
					}
				}
			}				
			break;
		case 604: {
				// service notification, seen by the customer
				if (this.queueOpt.role == 0) {
					if (mQueueChangeEvent != null && mQueueChangeEvent.size() > 0) {
						   JSONObject object = new JSONObject();
					       object.put("queueId",this.queueId_in+ "");
					       object.put("customerId", this.UserId);
					       object.put("agentId", dwParam1);
					       for (AnyChatQueueChangeEvent job : mQueueChangeEvent) {
							job.onServiceNotify(object);
						  }
						AnyChatJournal.info("onServiceNotify = " + object);
				     }
				}
			}
			break;
		}
	}

	/**
	 * Reports the link error code to any pending area sync, enter-area, cancel and leave-area
	 * listeners and clears them; the enqueue listener and change listeners stay as they are.
	 */
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
		if (areasDone != null) {
			areasDone.onSyncAreasDone(
					new AnyChatResult(dwErrorCode), null);
			areasDone = null;
		}
		if (enterAreaDone != null) {
			enterAreaDone.onEnterAreaDone(new AnyChatResult(
					dwErrorCode), null);
			enterAreaDone = null;
		}
		if (cancelQueuing != null) {
			cancelQueuing.onCancelQueuingDone(new AnyChatResult(
					dwErrorCode), null);
			cancelQueuing = null;
		}
		if (leaveAreaDone != null) {
			leaveAreaDone.onLeaveAreaDone(new AnyChatResult(
					dwErrorCode), null);
			leaveAreaDone = null;
		}
	}
}
